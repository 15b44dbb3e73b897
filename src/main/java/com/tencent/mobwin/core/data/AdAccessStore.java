/*
 * Reads per-day ad counters from two private SharedPreferences files, one for views and one for
 * clicks, and turns each entry into an info object whose id comes from the key and whose count
 * comes from the value. Both methods keep one rule: a file is wiped unless its save_date entry
 * equals today's date, and neither method writes save_date or any counts.
 */
package com.tencent.mobwin.core.data;

import MobWin.ADClickAccInfo;
import MobWin.ADViewAccInfo;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public final class AdAccessStore {

	public static ArrayList getViewRecords(Context context) {
		int i = 0;
		ArrayList arraylist = new ArrayList(); // 初始化view 浏览列表

		SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
		String today = simpledateformat.format(new Date());
		SharedPreferences sharedpreferences = context.getSharedPreferences("tencent.ad.view", Context.MODE_PRIVATE);
		// R1:对应的key，R2:miss的返回默认值 获取SharedPreferences 的String值
		String saveDate = sharedpreferences.getString("save_date", "");

		// A missing save_date reads as the empty string, which never matches. A file without it is
		// therefore cleared on every call and yields an empty list, and a stale date such as
		// yesterday's clears it too.
		if (!saveDate.equals(today)) {
			sharedpreferences.edit().clear().commit();
		}
		Map map = sharedpreferences.getAll();
		String[] keys = (String[]) map.keySet().toArray(new String[map.keySet().size()]);

		while (i < keys.length) {
			String key = keys[i];
			if (!key.equals("save_date")) {
				ADViewAccInfo adviewacc = new ADViewAccInfo();
				// Every key other than save_date must be a decimal integer, and every value must
				// print as one (an Integer or a String such as "12"). Anything else throws
				// NumberFormatException out of the method.
				adviewacc.id = Integer.parseInt(key);
				adviewacc.count = Integer
						.parseInt(String.valueOf(map.get(key)));
				arraylist.add(adviewacc);
			}
			i++;
		}
		return arraylist;
	}

	public static ArrayList getClickRecords(Context context) {
		ArrayList arraylist = new ArrayList();
		int i = 0;

		// R1：当前的时间String
		SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
		String today = simpledateformat.format(new Date());
		SharedPreferences sharedpreferences = context.getSharedPreferences("tencent.ad.click", Context.MODE_PRIVATE);
		// R1:对应的key，R2:miss的返回默认值 获取SharedPreferences 的String值
		String saveDate = sharedpreferences.getString("save_date", "");
		if (!saveDate.equals(today)) {
			sharedpreferences.edit().clear().commit();
		}
		Map map = sharedpreferences.getAll();
		String[] keys = (String[]) map.keySet().toArray(new String[map.keySet().size()]);

		while (i < keys.length) {
			String key = keys[i];
			if (!key.equals("save_date")) {
				ADClickAccInfo adclickacc = new ADClickAccInfo();
				adclickacc.id = Integer.parseInt(key);
				adclickacc.count = Integer
						.parseInt(String.valueOf(map.get(key)));
				arraylist.add(adclickacc);
			}
			i++;
		}
		return arraylist;
	}

}
