/*
 * Shows a paged list of article titles from a SQLite database, 30 per page, with previous/next
 * buttons, a page number box, a seek bar and an ad strip. onCreate binds the views, sets the
 * category filter in Settings and starts loadThread behind a progress dialog; showSavedPage then
 * restores the last page number saved in preferences and reloads it. Page changes go through
 * reloadPage, which either refills articleItems at once via loadPageItems and sends message 4 to
 * uiHandler, or hands the work to a refresh runnable on a new thread. refreshAds picks an ad
 * network and container from Settings, counts offline refreshes and decides whether ads are shown
 * at all.
 */
package com.veltavex.ArticleShow_ZheLi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.domob.android.ads.DomobAdView;
import cn.domob.android.ads.cv;

import com.admogo.AdMogoLayout;
import com.admogo.AdMogoListener;
import com.waps.AdView;
import com.waps.AppConnect;
import com.waps.UpdatePointsNotifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleList extends Activity implements
		SeekBar.OnSeekBarChangeListener, UpdatePointsNotifier {
	/**
	 * Set true in onResume and false when an article is opened or the back key is pressed.
	 */
	static boolean isForeground = false;
	ListView articleListView = null;
	ProgressDialog loadingDialog = null;
	/**
	 * Holds the class name once onCreate runs; every colour and background preference key starts
	 * with it, so these settings are kept per activity class.
	 */
	String prefKeyPrefix = "";

	int pageCount = 0; // 总页数
	int pageIndex = 0; // 从0开始递增(是递增页标而不是实际页数，实际页数比页标大1)
	String typeLabel = "";// 分类标签(当存在分类时显示之)
	TextView offersTitleView, coinsNeededView, hintView, statusView, aboutView;
	private TextView minCoinsView;
	private TextView coinsView;
	private TextView pointsView;

	EditText pageInput;
	SeekBar pageSeekBar;

	private LinearLayout aboutLayout, feedbackLayout, prevNavLayout,
			nextNavLayout, offersLayout, fontLayout, sideAdLayout;
	private Button prevButton, nextButton;
	protected FrameLayout adContainer = null;
	private boolean floatingButtonShown = false;

	// 首次读取数据的线程
	private Thread loadThread = new Thread(new ArticleListLoadRunnable(this));
	/**
	 * One listener instance serves all the layouts, buttons and the floating button created in
	 * showFloatingButton.
	 */
	private View.OnClickListener clickListener = new ArticleListClickListener(
			this);
	private View.OnTouchListener touchListener = new ArticleListTouchListener(
			this);
	/**
	 * Each entry is a map with the keys id, titleNum, title and smalltitle, cleared and refilled
	 * by loadPageItems for the current page.
	 */
	List articleItems = new ArrayList();
	ArticleListAdapter articleAdapter = null;
	Handler uiHandler = new ArticleListHandler(this);

	boolean isLoading = false;
	/**
	 * Counts rows read so far on the current page, so titleNum can number titles across pages.
	 */
	private int rowCounter = 0;// 记录获取每行数据的个数
	private AdMogoListener adListener = new AdMogoEventListener(this);

	/**
	 * 重新加载当前页
	 * 
	 * @param isSearchFirstPage
	 *            为true时在新线程中加载
	 */
	private void reloadPage(boolean isSearchFirstPage) {
		// The false path runs the query on the calling thread and then posts message 4; the page
		// buttons and the seek bar use this path.
		if (isSearchFirstPage) {
			new Thread(new ArticleListRefreshRunnable(this)).start();
		} else {
			loadPageItems();
			isLoading = false;
			uiHandler.sendEmptyMessage(4);
		}
	}

	/** 判断网络是否可用 */
	private static boolean isNetworkAvailable(Context context) {
		// No active network, a network that is not connected or available, or any exception during
		// the lookup all give false.
		try {
			ConnectivityManager conn = (ConnectivityManager) context
					.getSystemService(CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = conn.getActiveNetworkInfo();
			return (netInfo != null && netInfo.isConnected() && netInfo
					.isAvailable());
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 数据读取完成后初始化分页，并加载上次浏览的页
	 */
	static void showSavedPage(ArticleList list) {
		// An empty databasePath is treated as a failed database read, and only the alert is shown.
		if (Settings.databasePath.equals("")) {
			new AlertDialog.Builder(list).setMessage("读取数据库失败，请退出")
					.setPositiveButton("Ok", null).show();
		} else {
			// The seek bar range is 0 to pageCount-1, so its progress always equals the zero-based
			// pageIndex.
			list.pageSeekBar.setMax(list.pageCount - 1);
			String pageNum = AppUtils.getPrefOrDefault(
					list.getApplicationContext(), "pageNum-" + Settings.dbMode,
					"1");
			// A saved number below 1 or above the last page falls back to page 1: with 5 pages a
			// saved "7" exceeds max+1 = 5 and becomes "1".
			if (Integer.parseInt(pageNum) <= 0) {
				pageNum = "1";
			}
			if (Integer.parseInt(pageNum) > list.pageSeekBar.getMax() + 1) {
				pageNum = "1";
			}
			list.pageInput.setText(pageNum);
			// Page "3" gives pageIndex 2 and seek bar progress 2.
			list.pageIndex = Integer.parseInt(pageNum) - 1;
			list.pageSeekBar.setProgress(list.pageIndex);
			list.loadingDialog = ProgressDialog.show(list, "",
					"正在读取标题，请稍候……", true);
			list.reloadPage(true);
			AppUtils.applyActivityBackground(list,
					(RelativeLayout) list.findViewById(R.id.mainpage_root));
			// A non-empty night mode colour is a decimal colour integer and overrides the
			// background image applied just before.
			if (!MainActivity.nightModeColor.equals("")) {
				((RelativeLayout) list.findViewById(R.id.mainpage_root))
						.setBackgroundColor(Integer
								.parseInt(MainActivity.nightModeColor));
			}
		}
	}

	/** 计算页数 */
	final void countPages() {
		// Pages hold 30 rows, rounded up: 60 rows give 2 pages, 61 give 3, 0 give 0.
		// Settings.typeWhereClause is appended as the WHERE clause, so the count follows the same
		// filter as loadPageItems.
		int dataCount = Integer.parseInt(AppUtils.queryFirstString(
				Settings.openDatabase(this),
				"select count(a.id) from article a" + Settings.typeWhereClause));
		Settings.articleCount = dataCount;
		if (dataCount % 30 == 0) {
			pageCount = dataCount / 30;
		} else {
			pageCount = (dataCount / 30) + 1;
		}
	}

	/**
	 * 根据页标加载当前页记录<br>
	 * 在此仅加载各页数据，不做其它操作<br>
	 */
	final void loadPageItems() {
		// 保存当前页码
		AppUtils.putPref(getApplicationContext(),
				"pageNum-" + Settings.dbMode, String.valueOf(pageIndex + 1));
		// The row counter is reset with the list so numbering restarts from the page offset.
		articleItems.clear();
		rowCounter = 0;

		// 取页码范围：偏移量(页标*每页记录数),记录数
		int pageStart = pageIndex * 30;

		SQLiteDatabase db = Settings.openDatabase(this);

		// A positive dbMode is a category id whose name is read from articletype; -1 clears the
		// label, -2 shows favourites, and any other value keeps the previous label.
		if (Settings.dbMode > 0) {
			Cursor c = db.rawQuery("select typename from articletype where id="
					+ Settings.dbMode, null);
			c.moveToFirst();
			typeLabel = "→" + c.getString(0);// 有类别要显示，无类别就不显示了
			c.close();
		} else {
			if (Settings.dbMode == -1) {
				typeLabel = "";
			}
			if (Settings.dbMode == -2) {
				typeLabel = "→收藏";
			}
		}

		// LIMIT offset,count with offset pageIndex*30: pageIndex 2 gives "limit 60,30", rows 61 to
		// 90 in id order, filtered by the same typeWhereClause that countPages uses.
		Cursor cursor = db
				.rawQuery("select a.id,a.title from [article] a "
						+ Settings.typeWhereClause + " order by a.id limit "
						+ pageStart + ",30", null);
		// The cursor is released from activity management before it is closed, so the activity's
		// lifecycle handling does not touch a closed cursor.
		startManagingCursor(cursor);

		while (cursor.moveToNext()) {
			// On pageIndex 2 the third row gets titleNum 2*30+3 = 63.
			rowCounter = rowCounter + 1;
			Map<String, Object> listItem = new HashMap<String, Object>();
			listItem.put("id", cursor.getString(cursor.getColumnIndex("id")));
			listItem.put("titleNum", pageIndex * 30
					+ rowCounter);// 页标*每页记录数，再加上当页计数，就是序号
			listItem.put("title",
					cursor.getString(cursor.getColumnIndex("title")));
			listItem.put("smalltitle", "");
			articleItems.add(listItem);
		}
		stopManagingCursor(cursor);
		cursor.close();
		if (db != null) {
			db.close();
		}
	}

	/**
	 * 翻到下一页
	 */
	protected final void nextPage() {
		// pageInput holds the one-based page number and the seek bar max is pageCount-1, so
		// pageNum <= max means a later page exists. With 5 pages, page 4 becomes text 5, progress
		// 4 and pageIndex 4; on page 5 only the toast appears. Non-numeric text in the box makes
		// parseInt throw.
		int pageNum = Integer.parseInt(pageInput.getText().toString());
		if (pageNum <= pageSeekBar.getMax()) {
			pageInput.setText(String.valueOf(pageNum + 1));
			// setProgress also fires onProgressChanged, which writes the same one-based number
			// back into pageInput.
			pageSeekBar.setProgress(pageNum);
			pageIndex = pageSeekBar.getProgress();

			reloadPage(false);
		} else {
			Toast.makeText(ArticleList.this, "已经是最后一页了",
					Toast.LENGTH_SHORT).show();
		}
		// Runs after either branch, so the floating button can appear even when no page change
		// happened.
		showFloatingButton();
	}

	/**
	 * 打开某节
	 */
	protected final void openArticle(String articleId) {
		// The article id is passed to ShowArtContent under the extra key "artid".
		isForeground = false;// 离开本页面
		Intent intent = new Intent(getApplicationContext(),
				ShowArtContent.class);
		intent.putExtra("artid", articleId);
		startActivity(intent);
	}

	/**
	 * 翻到上一页
	 */
	protected final void previousPage() {
		// Page 3 becomes text 2 and progress 1, which is also the new pageIndex.
		int pageNum = Integer.parseInt(pageInput.getText().toString());
		if (pageNum > 1) {
			pageInput.setText(String.valueOf(pageNum - 1));
			pageSeekBar.setProgress(pageNum - 2);
			pageIndex = pageSeekBar.getProgress();

			reloadPage(false);
		} else {
			Toast.makeText(ArticleList.this, "已经是第一页了",
					Toast.LENGTH_SHORT).show();
		}
		showFloatingButton();
	}

	/**
	 * 打开Settings中记录的文章
	 */
	protected final void openPinnedArticle() {
		// "-1" marks that no pinned article is recorded.
		if (!Settings.pinnedArticleId.equals("-1")) {
			this.openArticle(Settings.pinnedArticleId);
		}
	}

	/**
	 * 以免费获取或下次再说对话框提示
	 */
	final void showClearAdDialog() {
		// "Later" dismisses through ArticleListDismissListener, and the free-currency button opens
		// offers through OffersClickListener.
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setIcon(R.drawable.hint);
		dialogBuilder.setTitle("永久清除广告提示");
		dialogBuilder.setMessage(ShowArtContent.getCoinMessage());
		dialogBuilder.setPositiveButton("下次再说",
				new ArticleListDismissListener(this));
		dialogBuilder.setNegativeButton("免费获取" + Settings.bookMoneyName,
				new OffersClickListener(this));
		dialogBuilder.create().show();
	}

	/**
	 * 显示悬浮按钮
	 */
	protected final void showFloatingButton() {
		// The button is added only when notifications are enabled, it has not been shown since the
		// last refreshAds, the container exists and has been laid out with a non-zero height, no
		// view with its id is already inside, and the offline limit has not been reached.
		if (Settings.notifyEnabled && !this.floatingButtonShown
				&& this.adContainer != null
				&& this.adContainer.findViewById(1993429990) == null
				&& this.adContainer.getHeight() > 0 && !Settings.noInternetLimitReached) {
			int picHeight = AppUtils.getDp20Px(getApplicationContext());
			// Centres the square button vertically, raised by 5 px: a 100 px container with a 40
			// px button gives (100-40)/2-5 = 25; a negative result falls back to 12.
			int topMargin = (this.adContainer.getHeight() - picHeight) / 2 - 5;
			FrameLayout.LayoutParams floatingParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			floatingParams.gravity = Gravity.RIGHT;
			floatingParams.topMargin = topMargin < 0 ? 12 : topMargin;
			floatingParams.rightMargin = 12;
			Button floatingButton = new Button(getApplicationContext());
			floatingButton.setId(1993429990);
			floatingButton.setWidth(picHeight);
			floatingButton.setHeight(picHeight);
			floatingButton.setBackgroundResource(R.drawable.clickme);
			floatingButton.setOnClickListener(clickListener);
			this.adContainer.addView(floatingButton, floatingParams);

			// Slides the button in from the left by the container's full width over one second.
			TranslateAnimation floatingAnim = new TranslateAnimation(0
					- this.adContainer.getWidth(), 0.0F, 0.0F, 0.0F);
			floatingAnim.setDuration(1000L);
			floatingButton.startAnimation(floatingAnim);
			// Stays true until refreshAds clears it, so one button is added per ad refresh.
			this.floatingButtonShown = true;
		}
	}

	/**
	 * 刷新广告
	 */
	protected final void refreshAds() {
		// Cleared because the container is rebuilt below, letting showFloatingButton add a fresh
		// button.
		floatingButtonShown = false;

		// 记录未联网次数
		if (isNetworkAvailable(getApplicationContext()))
			AppUtils.putPref(getApplicationContext(), "notHaveInternetCount",
					"0");
		else {
			// Online refreshes reset the count to 0 and offline ones add 1; a negative stored
			// value is replaced by 10 first, so it is saved as 11.
			int noInternetCount = Integer.parseInt(AppUtils.getPrefOrDefault(
					getApplicationContext(), "notHaveInternetCount", "0"));
			if (noInternetCount < 0) {
				noInternetCount = 10;
			}
			AppUtils.putPref(getApplicationContext(), "notHaveInternetCount",
					String.valueOf(noInternetCount + 1));
		}

		// AppConnect is set up before getPoints, whose result comes back through getUpdatePoints
		// on this activity.
		AppConnect.getInstance("YOUR_WAPS_APP_ID", "gfan", this);
		AppConnect.getInstance(this).setAdViewClassName(
				getPackageName() + ".WapsAdView");
		// 获取积分
		AppConnect.getInstance(this).getPoints(this);

		// 最低铜板提醒
		Settings.fontSize=Integer.parseInt(AppUtils.getPrefOrDefault(getApplicationContext(),
				"minCoins", String.valueOf(Settings.fontSize)));
		// Ads are dropped when the stored currentCoins reach the threshold in Settings.fontSize
		// (just reloaded from "minCoins"), or when scrollPosition + readCount reach it: with
		// threshold 100, coins 40, scrollPosition 30 and readCount 70, 30+70 = 100 gives closeAd
		// true.
		boolean closeAd = (Integer.parseInt(AppUtils.getPrefOrDefault(
				getApplicationContext(), "currentCoins", "0")) >= Settings.fontSize || Settings.scrollPosition
				+ Settings.readCount >= Settings.fontSize);
		if (!closeAd) {
			minCoinsView.setTextColor(Color.RED);
			// Wraps every run of digits in red font tags; toString() drops earlier spans, so
			// repeated refreshes do not nest the tags.
			coinsNeededView.setText(Html.fromHtml(coinsNeededView.getText()
					.toString().replaceAll("(\\d+)", "<font color='red'>$1</font>")));
		}

		// 放置广告
		if (!closeAd) {
			// 选择广告容器
			adContainer = (FrameLayout) findViewById(R.id.llBottom);
			// The lower-cased comparison makes the position case-insensitive; any value other than
			// "top" leaves the bottom container.
			if (Settings.adPosition.toLowerCase().equals("bottom")) {
				adContainer = (FrameLayout) findViewById(R.id.llBottom);
			} else if (Settings.adPosition.toLowerCase().equals("top")) {
				adContainer = (FrameLayout) findViewById(R.id.llTop);
			}
			// Removes the previous ad and any floating button before the new ad view is added.
			adContainer.removeAllViews();

			// Settings.searchKeyword selects WAPS or Domob, and any other value selects AdMogo
			// with adListener.
			if (Settings.searchKeyword.toLowerCase().equals("waps")) {
				LinearLayout adLinearLayout = new LinearLayout(this);
				AdView adView = new AdView(this, adLinearLayout);
				adView.DisplayAd();
				adContainer.addView(adLinearLayout, new LinearLayout.LayoutParams(
						FrameLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
			} else if (Settings.searchKeyword.toLowerCase().equals("domob")) {
				DomobAdView adView = new DomobAdView(this);
				// Default ad background blue.
				int adBkColor = Color.parseColor("#1453a3");
				// A non-empty listBgColor must be an integer colour; it replaces the default blue.
				if (!Settings.listBgColor.equals("")) {
					adBkColor = Integer.parseInt(Settings.listBgColor);
				}
				adView.setBackgroundColor(adBkColor);
				cv.a("YOUR_DOMOB_PUBLISHER_ID");//发布者ID
				adView.a(20);
				adContainer.addView(adView, new LinearLayout.LayoutParams(
						FrameLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
			} else {
				AdMogoLayout adMogoLayout = new AdMogoLayout(this,
						"YOUR_ADMOGO_APP_KEY");
				adMogoLayout.setAdMogoListener(adListener);
				adContainer.addView(adMogoLayout,
						new LinearLayout.LayoutParams(
								FrameLayout.LayoutParams.FILL_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT));
			}

			// 广告接收失败次数达到上限
			if (Integer.parseInt(AppUtils.getPrefOrDefault(
					getApplicationContext(), "FailedReceiveAdCount", "0")) >= Settings.failedAdLimit) {
				// This method only ever sets the flag to true; it never clears it.
				Settings.failedAdLimitReached = true;
			}

			// 未联网次数达到上限时显示未联网提示
			if (Integer.parseInt(AppUtils.getPrefOrDefault(
					getApplicationContext(), "notHaveInternetCount", "0")) >= Settings.noInternetLimit) {
				// Recomputed on each refresh; showFloatingButton also checks this flag.
				Settings.noInternetLimitReached = true;
			} else {
				Settings.noInternetLimitReached = false;
			}

			if (Settings.noInternetLimitReached) {
				// Replaces the ad just added with the offline notice.
				showNoInternetMessage();
			}
		}
	}

	/**
	 * 显示未联网信息
	 */
	protected final void showNoInternetMessage() {
		// Relies on adContainer having been set by refreshAds, its only caller here; the ad views
		// are replaced by a 90 px green strip with white text, and the same text is shown as a
		// long toast.
		adContainer.removeAllViews();
		TextView tvDayInfo = new TextView(getApplicationContext());
		tvDayInfo.setText("未联网，未清除广告");
		tvDayInfo.setTextSize(30);
		tvDayInfo.setTextColor(Color.WHITE);
		tvDayInfo.setGravity(Gravity.CENTER);
		adContainer.setBackgroundColor(Color.GREEN);
		adContainer.addView(tvDayInfo, new LinearLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, 90));
		AppUtils.showLongToast(getApplicationContext(), tvDayInfo.getText().toString());
	}

	/* 积分获取回调 */
	@Override
	public void getUpdatePoints(String arg0, int arg1) {
		// An empty name keeps the current currency name; the points go to Settings.readCount,
		// which feeds the closeAd test on the next refresh, and message 2 asks the handler to
		// update the views.
		if (arg0.length() > 0)
			Settings.bookMoneyName = arg0;
		Settings.readCount = arg1;
		uiHandler.sendEmptyMessage(2);
	}

	@Override
	public void getUpdatePointsFailed(String arg0) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A chosen image removes the colour background preference and is saved for any request
		// code, but is applied at once only for 103, the code the menu uses.
		if (resultCode == File_Select.resultOk&&data!=null) {
			String bgPath = data.getExtras().getString(
					File_Select.BG_FILE_PATH_KEY);
			// 既然是设置背景了，Color背景就得取消了
			AppUtils.removePref(this, prefKeyPrefix + "_BG_Color");
			AppUtils.putPref(this, prefKeyPrefix + "_"
					+ File_Select.BG_FILE_PATH_KEY, bgPath);
			if (requestCode == 103) {
				AppUtils.applyActivityBackground(this,
						(RelativeLayout) findViewById(R.id.mainpage_root));
			}
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to come before setContentView, or Android rejects the request.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 默认无标题
		setContentView(R.layout.articlelist);
		prefKeyPrefix = this.getClass().getName();

		// 实例化控件
		pageSeekBar = ((SeekBar) findViewById(R.id.sbSeek));
		aboutLayout = ((LinearLayout) findViewById(R.id.switchOrderButton));
		feedbackLayout = ((LinearLayout) findViewById(R.id.LinearHiapk));
		prevNavLayout = ((LinearLayout) findViewById(R.id.llPrev));
		nextNavLayout = ((LinearLayout) findViewById(R.id.LinearBtnNext));
		prevButton = ((Button) findViewById(R.id.buttonUpPage));
		pageInput = ((EditText) findViewById(R.id.etPage));
		nextButton = ((Button) findViewById(R.id.buttonNextPage));
		offersTitleView = ((TextView) findViewById(R.id.tvTitle));
		coinsNeededView = ((TextView) findViewById(R.id.tvInfo));
		minCoinsView = ((TextView) findViewById(R.id.tvMinCoins));
		coinsView = ((TextView) findViewById(R.id.tvCoins));
		pointsView = ((TextView) findViewById(R.id.tvPoints));
		hintView = ((TextView) findViewById(R.id.tvHint));
		offersLayout = ((LinearLayout) findViewById(R.id.LinearAD1));
		fontLayout = ((LinearLayout) findViewById(R.id.llFont));
		sideAdLayout = ((LinearLayout) findViewById(R.id.adTextViewCount1));
		statusView = ((TextView) findViewById(R.id.tvTips));
		aboutView = ((TextView) findViewById(R.id.tvAbout));

		articleListView = (ListView) findViewById(R.id.lvItems);

		// 1.为按钮 设置点击事件监听器
		aboutLayout.setOnClickListener(clickListener);
		((Button) findViewById(R.id.switchOrderTextView)).setOnClickListener(clickListener);
		prevNavLayout.setOnClickListener(clickListener);
		nextNavLayout.setOnClickListener(clickListener);
		offersLayout.setOnClickListener(clickListener);
		sideAdLayout.setOnClickListener(clickListener);
		feedbackLayout.setOnClickListener(clickListener);

		// 2.为按钮 设置触摸事件监听器
		prevButton.setOnClickListener(clickListener);
		// Prev and next get a touch listener as well as the click listener.
		prevButton.setOnTouchListener(touchListener);
		nextButton.setOnClickListener(clickListener);
		nextButton.setOnTouchListener(touchListener);
		// The activity receives seek bar events; only releasing the thumb loads a page.
		pageSeekBar.setOnSeekBarChangeListener(this);

		// 本地初始化
		aboutView.setText("关于 v" + Settings.appVersion);
		// The About text turns red when the stored about string differs from Settings.onlineAbout.
		String lastAbout = AppUtils.getPref(getApplicationContext(),
				"onLineAboutString");
		if (!lastAbout.equals(Settings.onlineAbout)) {
			aboutView.setTextColor(Color.RED);// 有新内容时标红
		}

		// Without ads enabled, the navigation layouts and the hint are hidden.
		if (!Settings.adEnabled) {
			prevNavLayout.setVisibility(View.GONE);
			nextNavLayout.setVisibility(View.GONE);
			hintView.setVisibility(View.GONE);
		}

		// 按分类ID载入列表
		if (Settings.dbMode > 0) {
			// Both clauses are static and used by countPages and loadPageItems; for dbMode <= 0
			// they keep whatever values Settings already holds.
			Settings.typeWhereClause = " where a.typeid=" + Settings.dbMode;
			Settings.typeAndClause = " and typeid=" + Settings.dbMode;
		}

		// 首次进入在另一线程中读取数据
		loadingDialog = ProgressDialog.show(ArticleList.this, "", "正在读取数据，请稍候……", true);
		loadThread.start();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Menu.FIRST is 1, so the ids are 11, 19, 101, 102, 199 and 3, which are the values
		// onOptionsItemSelected checks.
		int base = Menu.FIRST;

		SubMenu textColorMenu = menu.addSubMenu(0, base, base, "文字颜色");
		textColorMenu.add(1, base + 10, base + 10, "设置文字颜色");
		textColorMenu.add(2, base + 18, base + 18, "恢复默认颜色");

		SubMenu backgroundMenu = menu.addSubMenu(0, base * 100, base * 2,
				"设置背景");
		backgroundMenu.add(1, base * 100 + 1, base * 100 + 1, "设置图片背景");
		backgroundMenu.add(1, base * 100 + 2, base * 100 + 2, "设置纯色背景");
		backgroundMenu.add(2, base * 100 + 99, base * 100 + 99, "恢复默认背景");
		// The label offers the mode that is not active, judged by whether nightModeColor is empty.
		menu.add(0, 3, 3, MainActivity.nightModeColor.equals("") ? "夜间模式" : "日间模式");

		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode ==KeyEvent.KEYCODE_BACK) {
			ArticleList.isForeground = false;//离开本页面
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The stored text colour is a decimal integer; an empty value means white.
		if (item.getItemId() == 11) {// 文字颜色设置
			String colorString = AppUtils.getPref(this, prefKeyPrefix
					+ "_Word_Color");
			int currentColor = colorString.equals("") ? Color.WHITE : Integer
					.parseInt(colorString);
			new ColorPickerDialog(this, currentColor, "点击中心圆设置文字颜色",
					new ColorPickListener(this)).show();
		} else if (item.getItemId() == 19) {// 恢复默认文字颜色
			AppUtils.removePref(getApplicationContext(), prefKeyPrefix
					+ "_Word_Color");
			// A new adapter redraws the rows without the removed colour.
			this.articleListView.setAdapter(new ArticleListAdapter(this));
			Toast.makeText(this, "恢复成功", Toast.LENGTH_SHORT).show();
		} else if (item.getItemId() == 101) {// 设置图片背景
			Intent intent = new Intent();
			intent.setClass(getApplicationContext(), File_Select.class);
			// Request code 103 is the one onActivityResult applies at once.
			this.startActivityForResult(intent, 103);
		} else if (item.getItemId() == 102) {// 设置纯色背景
			String colorString = AppUtils.getPref(this, prefKeyPrefix
					+ "_BG_Color");
			int currentColor = colorString.equals("") ? Color.BLACK : Integer
					.parseInt(colorString);
			new ColorPickerDialog(this, currentColor, "点击中心圆设置背景色",
					new BgColorSelector(this)).show();
		} else if (item.getItemId() == 199) {// 恢复默认背景
			AppUtils.removePref(getApplicationContext(), prefKeyPrefix
					+ "_BG_Color");
			// With both the colour and the image keys gone, the default bg drawable is used.
			AppUtils.removePref(getApplicationContext(), prefKeyPrefix + "_"
					+ File_Select.BG_FILE_PATH_KEY);// 清空该配置项，使得改为默认底色模式
			((RelativeLayout) findViewById(R.id.mainpage_root))
					.setBackgroundResource(R.drawable.bg);
			Toast.makeText(this, "恢复成功", Toast.LENGTH_SHORT).show();
		} else if (item.getItemId() == 3) {
			// toggleNightMode runs first; the branch then follows the resulting nightModeColor,
			// restoring the image background for day mode.
			AppUtils.toggleNightMode(item);
			if (MainActivity.nightModeColor.equals("")) {
				RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainpage_root);
				layout.setBackgroundResource(R.drawable.bg);
				AppUtils.applyActivityBackground(this, layout);
			} else {
				((RelativeLayout) findViewById(R.id.mainpage_root))
						.setBackgroundColor(Integer
								.parseInt(MainActivity.nightModeColor));
			}
			this.articleListView.setAdapter(new ArticleListAdapter(this));
		}

		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		com.stats.agent.StatsAgent.onPause(this);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Also fires for setProgress calls made in code, keeping the box one-based: progress 0
		// shows "1".
		pageInput.setText("" + (progress + 1));
	}

	@Override
	public void onResume() {
		super.onResume();

		ArticleList.isForeground = true;
		// After favourites change, pages are recounted and message 1 is posted; this method does
		// not reset the flag.
		if (Settings.favoritesChanged) {
			// 返回时重新统计页数
			countPages();
			uiHandler.sendEmptyMessage(1);
		}
		com.stats.agent.StatsAgent.onResume(this);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Dragging only updates the number box; the page loads when the thumb is released.
		pageIndex = seekBar.getProgress();
		reloadPage(false);
	}
}
