/*
 * Runs the start screen. onCreate shows a progress dialog and starts a thread that loads
 * resources. buildLayout fills the category grid from the articletype table and then appends two
 * fixed entries, favourites and daily article, with negative type ids. Much of the app's state is
 * static, here and in Settings: night-mode colours, the colour target, and the list parameters set
 * by openArticleList. The options menu handles text and background colours, night mode and the
 * settings screen. The back key needs two presses to exit.
 */
package com.veltavex.ArticleShow_ZheLi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.waps.AdView;
import com.waps.AppConnect;
import com.waps.UpdatePointsNotifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 程序入口：分类网格、书签提示、选项菜单
public class MainActivity extends Activity implements UpdatePointsNotifier
{
    // 夜间模式的背景色与文字色，日间模式为空
    static String nightModeColor = "";
    static String nightWordColor = "";
    // 颜色设置所针对的页面类名
    static String colorTarget = "";
    String activityName = "";

    /**
     * Each item is a map with ItemText, ItemImage and typeid. Database rows come first in id
     * order, followed by the two fixed entries.
     */
    List typeItems = new ArrayList();
    GridView typeGrid;
    ProgressDialog loadingDialog;
    Handler uiHandler = new MainActivityHandler(this);
    Thread startupThread = new Thread(new LoadDataRunnable(this));
    private DelayedTaskRunner exitTask = new DelayedTaskRunner(this);

    // 建立分类网格(资源加载完毕后)
    final void buildLayout()
    {
        // The database file is opened on every call. The cursor and the database are both closed
        // before the adapter is set, so nothing stays open after the layout is built.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(Settings.databasePath, (SQLiteDatabase.CursorFactory) null);
        Cursor cursor = db.rawQuery("select id,typename from articletype order by id", null);
        while (cursor.moveToNext())
        {
            // Column 1 is the name and column 0 the id, both read as strings; a row with id 3 gets
            // typeid "3".
            addTypeItem(cursor.getString(1), R.drawable.icon, cursor.getString(0));
        }
        cursor.close();
        db.close();
        // The typeids -2 and -3 stay apart from the rows read above as long as the table's ids are
        // positive.
        addTypeItem("收藏", R.drawable.statuson, "-2");
        addTypeItem("每日一文", R.drawable.good, "-3");
        typeGrid.setAdapter(new ItemAdapter(this));
        typeGrid.setOnItemClickListener(new TypeItemClickListener(this));
        AppUtils.applyActivityBackground(this, findViewById(R.id.mainLinearLayout));
    }

    private void addTypeItem(String text, int image, String typeId)
    {
        HashMap<String, Object> item = new HashMap<String, Object>();
        item.put("ItemText", text);
        item.put("ItemImage", image);
        item.put("typeid", typeId);
        typeItems.add(item);
    }

    // 积分、广告条与更新检查
    final void loadAds()
    {
        AppConnect.getInstance("YOUR_WAPS_APP_ID", "gfan", this);
        AppConnect.getInstance(this).getPoints(this);
        new AdView(this, (LinearLayout) findViewById(R.id.AdLayout)).DisplayAd();
        if (Settings.updateEnabled)
        {
            com.b.a.c.a(new UpdateResultListener(this));
            com.b.a.c.d(this);
        }
    }

    // 有书签时提示是否打开
    final void promptBookmark()
    {
        // An empty string from getPref means no bookmark is stored, and no dialog is shown.
        String articleId = AppUtils.getPref(this, "bookmark_artID");
        if (articleId.equals(""))
            return;
        // The open button receives the stored type id, or "-1" if none is kept, together with the
        // article id.
        new AlertDialog.Builder(this).setTitle("书签").setMessage("是否打开上次放置书签的文章？")
            .setPositiveButton("打开书签", new PageNumberClickListener(this,
                AppUtils.getPrefOrDefault(this, "bookmark_artTypeID", "-1"), articleId))
            .setNeutralButton("移除书签", new RemoveBookmarkClickListener(this))
            .setNegativeButton("关闭", new DismissClickListener(this)).show();
    }

    // 读取软件参数(在startupThread中运行)
    final void loadSettings()
    {
        Settings.imei = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();
        // Each switch is on only when its preference is exactly "1". A missing or different value
        // turns it off.
        Settings.listPageEnabled = AppUtils.getPref(this, "EnableListPage").equals("1");
        Settings.contentPageEnabled = AppUtils.getPref(this, "EnableContentPage").equals("1");
        Settings.saveContentScroll = AppUtils.getPref(this, "SaveContentScroll").equals("1");
        // 在线参数
        Settings.shareText = com.b.a.c.f(this, "shareText");
        Settings.onlineAbout = com.b.a.c.f(this, "onlineAbout");
        Settings.onlineTitle = com.b.a.c.f(this, "onlineTitle");
        Settings.onlineUrl = com.b.a.c.f(this, "onlineUrl");
        Settings.searchKeyword = com.b.a.c.f(this, "searchKeyword");
    }

    // 打开文章列表，articleId为列表加载后要打开的文章("-1"为无)
    final void openArticleList(int typeId, String articleId)
    {
        // The statics are set before the list is started, so the list sees this category. Both
        // clauses are reset to empty so no earlier value carries over.
        Settings.dbMode = typeId;
        Settings.pinnedArticleId = articleId;
        Settings.typeWhereClause = "";
        Settings.typeAndClause = "";
        startActivity(new Intent(getApplicationContext(), ArticleList.class));
    }

    @Override
    public void getUpdatePoints(String name, int points)
    {
        // Stores the reported points in a static. Message 3 then passes the follow-up work to
        // uiHandler.
        Settings.readCount = points;
        uiHandler.sendEmptyMessage(3);
    }

    @Override
    public void getUpdatePointsFailed(String error)
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);
        activityName = getClass().getName();
        typeGrid = (GridView) findViewById(R.id.gridview);
        try
        {
            // If the package is not found, appVersion keeps its previous value.
            Settings.appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e)
        {
        }
        // This overload makes the dialog indeterminate and not cancelable, so the back key cannot
        // dismiss it while loading runs.
        loadingDialog = ProgressDialog.show(this, "", "正在加载数据，请稍候……", true);
        new Thread(new LoadResourcesRunnable(this)).start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // 一秒内连按两次返回键退出
        if (keyCode != KeyEvent.KEYCODE_BACK)
            return super.onKeyDown(keyCode, event);
        // While exitTask is running, a second press finishes the activity. Otherwise the press
        // starts the task and shows the hint. Every back press is consumed, so the first press
        // never closes the screen.
        if (exitTask.isRunning())
        {
            finish();
        } else
        {
            exitTask.startTask();
            Toast.makeText(this, "再按一次返回键退出", Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // 11~13 文字颜色，21~23 背景颜色，依次为主页、文章列表、文章内容
        String[] screens = {"主页", "文章列表", "文章内容"};
        SubMenu wordMenu = menu.addSubMenu(0, 1, 1, "文字颜色");
        SubMenu bgMenu = menu.addSubMenu(0, 2, 2, "背景颜色");
        for (int i = 0; i < screens.length; i++)
        {
            wordMenu.add(0, 11 + i, 11 + i, screens[i]);
            bgMenu.add(0, 21 + i, 21 + i, screens[i]);
        }
        // An empty nightModeColor means day mode, so the item offers to switch to night mode.
        menu.add(0, 3, 3, nightModeColor.equals("") ? "夜间模式" : "日间模式");
        menu.add(0, 4, 4, "设置");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // The array is indexed by the last digit of the id minus one, so item 12 or 22 targets
        // ArticleList.
        String[] targets = {activityName, ArticleList.class.getName(), ShowArtContent.class.getName()};
        if (id > 10)
        {
            // Any id above 10 belongs to a screen entry: for 23, 23 % 10 - 1 = 2 selects
            // ShowArtContent. id < 20 then separates text colour (11-13) from background (21-23).
            colorTarget = targets[id % 10 - 1];
            boolean word = id < 20;
            // The key is the target class name plus _Word_Color or _BG_Color, and the value is a
            // decimal integer string. An empty value means nothing is saved, so white text or a
            // black background is the starting colour.
            String colorString = AppUtils.getPref(this, colorTarget + (word ? "_Word_Color" : "_BG_Color"));
            int currentColor = colorString.equals("") ? (word ? Color.WHITE : Color.BLACK) : Integer.parseInt(colorString);
            // Background picks always get this screen's main layout, whichever screen is the
            // target.
            new ColorPickerDialog(this, currentColor, word ? "点击中心圆设置文字颜色" : "点击中心圆设置背景色",
                word ? new WordColorPicker(this)
                    : new BackgroundColorPicker(this, (LinearLayout) findViewById(R.id.mainLinearLayout))).show();
        } else if (id == 3)
        {
            // The toggle runs before the check, so the branch sees whatever value of
            // nightModeColor the toggle leaves. An empty value restores the day drawable and any
            // saved background.
            AppUtils.toggleNightMode(item);
            LinearLayout layout = (LinearLayout) findViewById(R.id.mainLinearLayout);
            if (nightModeColor.equals(""))
            {
                layout.setBackgroundResource(R.drawable.main_bg);
                AppUtils.applyActivityBackground(this, layout);
            } else
            {
                layout.setBackgroundColor(Integer.parseInt(nightModeColor));
            }
            // A fresh adapter makes the grid redraw every cell under the new mode.
            typeGrid.setAdapter(new ItemAdapter(this));
        } else if (id == 4)
        {
            startActivity(new Intent(getApplicationContext(), Settings.class));
        }
        return true;
    }
}
