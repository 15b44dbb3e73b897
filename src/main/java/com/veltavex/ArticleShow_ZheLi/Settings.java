/*
 * Holds app-wide state in static fields that other classes read and write directly. It also acts
 * as a screen with three checkboxes that mirror listPageEnabled, contentPageEnabled and
 * saveContentScroll. Changes to those checkboxes are persisted by SettingsCheckedListener, which
 * updates both the preference and the static flag. openDatabase is the shared entry point for
 * getting a SQLiteDatabase. Its dbMode selects either the DatabaseHelper route or opening the file
 * named by databasePath.
 */
package com.veltavex.ArticleShow_ZheLi;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class Settings extends Activity {
    /**
     * Static fields last only as long as the process, so any value that must survive a restart
     * also has to be written with AppUtils.putPref, as the listener does for the three page flags.
     */
    protected static boolean adEnabled = true;
    protected static boolean updateEnabled = true;
    protected static boolean notifyEnabled = true;
    protected static String adPosition = "top";
    protected static String searchKeyword = "";
    protected static int fontSize = 6;
    protected static int coinHintAfterReads = -1;
    protected static int noInternetLimit = 10;
    protected static int failedAdLimit = 3;
    protected static boolean noInternetLimitReached = false;
    protected static boolean failedAdLimitReached = false;
    protected static int scrollPosition = 0;
    protected static int readCount = 0;
    protected static int lastArticleId = 0;
    /**
     * The default of -1 is not -2, so unless something changes dbMode, openDatabase opens the file
     * at databasePath.
     */
    protected static int dbMode = -1;
    protected static String pinnedArticleId = "-1";
    protected static String shareText = "";
    protected static String feedbackText = "";
    public static String wordColor = "";
    protected static int startPage = 1;
    protected static String appVersion = "";
    protected static String imei = "";
    protected static String typeWhereClause = "";
    protected static String typeAndClause = "";
    protected static String userEmail = "";
    protected static String onlineTitle = "";
    protected static String onlineAbout = "";
    protected static String onlineUrl = "";
    protected static String listBgColor = "";
    protected static String wapsUserId = "";
    protected static String contentBgColor = "";
    protected static int articleCount = 0;
    protected static String bookMoneyName = "\u8bfb\u4e66\u5238";
    protected static boolean favoritesChanged = false;
    protected static boolean fansChecked = false;
    protected static boolean adClicked = false;
    protected static String databasePath = "";
    protected static boolean listPageEnabled = false;
    protected static boolean contentPageEnabled = false;
    protected static boolean saveContentScroll = false;
    private CheckBox listPageCheckBox;
    private CheckBox contentPageCheckBox;
    private CheckBox saveScrollCheckBox;
    /**
     * A single listener instance serves all three checkboxes and tells them apart by view id.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener = new SettingsCheckedListener(this);

    // dbMode -2 opens the database through the helper, otherwise the file at databasePath
    protected static SQLiteDatabase openDatabase(Context context) {
        // Each call returns a database object from one of the two routes. For any mode other than
        // -2, databasePath must already hold the real file path.
        return dbMode == -2 ? new DatabaseHelper(context).getWritableDatabase() : SQLiteDatabase.openOrCreateDatabase(databasePath, (SQLiteDatabase.CursorFactory) null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        this.listPageCheckBox = (CheckBox) findViewById(R.id.checkBoxEnableListPage);
        this.contentPageCheckBox = (CheckBox) findViewById(R.id.checkBoxEnableContentPage);
        this.saveScrollCheckBox = (CheckBox) findViewById(R.id.checkBoxSaveContentScroll);
        // The boxes are set from the static flags before any listener is attached, so restoring
        // their state here does not fire onCheckedChanged or rewrite preferences.
        this.listPageCheckBox.setChecked(listPageEnabled);
        this.contentPageCheckBox.setChecked(contentPageEnabled);
        this.saveScrollCheckBox.setChecked(saveContentScroll);
        this.listPageCheckBox.setOnCheckedChangeListener(this.checkedListener);
        this.contentPageCheckBox.setOnCheckedChangeListener(this.checkedListener);
        this.saveScrollCheckBox.setOnCheckedChangeListener(this.checkedListener);
    }
}
