/*
 * Reads and writes app settings, sizes and shows screen backgrounds, flips the night-mode colors
 * and wraps a few platform calls. Each setting lives in the "activityCfg" preferences file: the
 * key is stored as "jsmc_" plus DesCrypto.encryptFixedIv of the key, and the value is stored
 * through the same call. getPrefOrDefault reverses this with decryptFixedIv, and
 * applyActivityBackground reads the background settings that putPref and removePref keep.
 */
package com.veltavex.ArticleShow_ZheLi;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import java.util.Random;

public final class AppUtils
{
	public static int randomInt(int maxValue)
	{
		// Taking the remainder by maxValue and adding 1 gives 1 to maxValue. For example, maxValue
		// 100 and a draw of 250 give 50 + 1 = 51. A maxValue of 0 throws ArithmeticException.
		return Math.abs(new Random().nextInt()) % (maxValue - 1 + 1) + 1;// 1~maxValue
	}

	public static int getDp20Px(Context ctx)
	{
		float scale = ctx.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to the nearest pixel. At density 1.5 this is 30.5,
		// which becomes 30.
		return (int) (20f * scale + 0.5f);
	}

	public static String getPref(Context appCtx, String key)
	{
		return getPrefOrDefault(appCtx, key, "");
	}

	protected static void applyActivityBackground(Activity activity, View bgView)
	{
		try
		{
			// Both keys start with the activity's class name, so each activity keeps its own image
			// path and color.
			String bgFilePath = getPrefOrDefault(activity.getApplicationContext(),
				activity.getClass().getName() + "_" + File_Select.BG_FILE_PATH_KEY, "");
			String solidColor = getPrefOrDefault(activity.getApplicationContext(), activity.getClass().getName()
				+ "_BG_Color", "");
			// With no image path the saved color, stored as a decimal int string, is applied if
			// there is one. If neither is set, the view keeps its background.
			if (bgFilePath.equals(""))
			{
				if (!solidColor.equals(""))
				{
					bgView.setBackgroundColor(Integer.parseInt(solidColor));
				}
				return;
			}
			int width = activity.getWindowManager().getDefaultDisplay().getWidth();// 手机屏幕的宽度
			int height = activity.getWindowManager().getDefaultDisplay().getHeight();// 手机屏幕的高度

			BitmapFactory.Options opts = new BitmapFactory.Options();
			// The first decode reads only the image size, so a large file is never fully loaded
			// just to measure it.
			opts.inJustDecodeBounds = true;// 先只读取图片尺寸
			BitmapFactory.decodeFile(bgFilePath, opts);
			opts.inJustDecodeBounds = false;
			int heightRatio = (int) (opts.outHeight / (float) (height + 200));// 根据屏的大小和图片大小计算出缩放比例
			int widthRatio = (int) (opts.outHeight / (float) (width + 200));// 根据屏的大小和图片大小计算出缩放比例
			// The smaller ratio wins and is raised to at least 1. For example, a 2000 px tall
			// image on an 800 px screen gives 2000 / 1000 = 2, so the image decodes at half size.
			if (heightRatio <= widthRatio)
			{
				widthRatio = heightRatio;
			}
			if (widthRatio <= 0)
			{
				widthRatio = 1;
			}
			opts.inSampleSize = widthRatio;// 设置缩放比例

			Bitmap backgrdoudBmp = BitmapFactory.decodeFile(bgFilePath, opts);

			Drawable drawable = new BitmapDrawable(activity.getApplicationContext().getResources(), backgrdoudBmp);
			bgView.setBackgroundDrawable(drawable);

		} catch (Exception e)
		{
			Toast.makeText(activity.getApplicationContext(), "设置背景失败", Toast.LENGTH_SHORT).show();
		}
	}

	protected static void showToast(Context ctx, String msg, int showTime)
	{
		Toast.makeText(ctx, msg, showTime).show();

	}

	protected static void toggleNightMode(MenuItem nightModeMenuItem)
	{
		if (nightModeMenuItem.getTitle().equals("夜间模式"))
		{
			// The colors are kept as decimal int strings, and an empty string means night mode is
			// off.
			MainActivity.nightModeColor = Color.parseColor("#1C1C1C") + "";
			MainActivity.nightWordColor = Color.parseColor("#6E7B8B") + "";
			nightModeMenuItem.setTitle("日间模式");
		} else
		{
			MainActivity.nightModeColor = "";
			MainActivity.nightWordColor = "";
			nightModeMenuItem.setTitle("夜间模式");
		}

	}

	protected static void removePref(Context ctx, String key)
	{
		SharedPreferences settings = ctx.getApplicationContext().getSharedPreferences("activityCfg", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.remove("jsmc_" + DesCrypto.encryptFixedIv(key));
		editor.commit();
	}

	protected static void putPref(Context ctx, String key, String value)
	{
		SharedPreferences settings = ctx.getApplicationContext().getSharedPreferences("activityCfg", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("jsmc_" + DesCrypto.encryptFixedIv(key), DesCrypto.encryptFixedIv(value));
		editor.commit();
	}

	protected static String getPrefOrDefault(Context ctx, String key, String defaultValue)
	{
		SharedPreferences prefs = ctx.getApplicationContext().getSharedPreferences("activityCfg",
			Activity.MODE_PRIVATE);
		String result = "";
		try
		{
			result = prefs.getString("jsmc_" + DesCrypto.encryptFixedIv(key), defaultValue);
		} catch (Exception e1)
		{
			// If reading fails, the default is returned without any decryption.
			return defaultValue;
		}
		try
		{
			// A value equal to the default is returned as is. If decryption fails, the raw stored
			// string is returned.
			if (!result.equals(defaultValue))
			{
				result = DesCrypto.decryptFixedIv(result);
			}
		} catch (Exception e2)
		{
		}
		return result;
	}

	protected static String queryFirstString(SQLiteDatabase myDatabase, String statement)
	{
		String result = "";
		// The database is closed on both paths, so callers can't use it again afterwards. With no
		// rows, getString fails and "" is returned.
		Cursor cursor = myDatabase.rawQuery(statement, null);
		try
		{
			cursor.moveToFirst();
			result = cursor.getString(0);
			cursor.close();
			myDatabase.close();
		} catch (Exception e)
		{
			cursor.close();
			myDatabase.close();
		}

		return result;
	}

	protected static String getMetaData(Context ctx, String key)
	{
		ApplicationInfo info;
		String value = "";
		try
		{
			info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
			// A missing key or a failed package lookup leaves the result "". Any other value is
			// turned into a String with toString.
			if (info.metaData != null && info.metaData.get(key) != null)
				value = info.metaData.get(key).toString();
		} catch (PackageManager.NameNotFoundException e)
		{
		}
		return value;
	}

	// 显示toast
	protected static void showLongToast(Context ctx, String msg)
	{
		showToast(ctx, msg, Toast.LENGTH_LONG);
	}

}
