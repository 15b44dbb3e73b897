/*
 * Robolectric tests that start MainActivity through the AppTestCase helpers and check its startup,
 * the online switches, the category grid or the small-database panel, the bookmark prompt, the
 * menu colours, night mode and the back key. Much of the outcome is read from static fields of
 * Settings and MainActivity. These keep their values from one start to the next inside a test, so
 * a later start sees what an earlier one left behind. Several tests depend on that, such as the
 * daily-article test opening favourites first and the channel test resetting adEnabled by hand.
 */
package com.veltavex.ArticleShow_ZheLi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestCase {
    @Test
    public void startUnpacksTheDatabaseAndShowsTheCategoryGrid() {
        onlineParams("shareText", "今日公告");
        MainActivity main = startMain();
        // The unpacked database lands in a folder named after the package, with ".1" appended to
        // the file name.
        assertTrue(Settings.databasePath.endsWith("JSMC.AppData/com.veltavex.ArticleShow_ZheLi.1"));
        assertEquals(6, main.typeGrid.getAdapter().getCount());
        assertEquals("人生感悟", ((Map<?, ?>) main.typeItems.get(0)).get("ItemText"));
        assertEquals(View.VISIBLE, main.typeGrid.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.showhideview).getVisibility());
        // Exactly one view is added to the ad container on start.
        assertEquals(1, ((LinearLayout) main.findViewById(R.id.AdLayout)).getChildCount());
        // The update-check result has been shown at some point, while the next line reads the
        // latest toast, which must be the online notice.
        assertTrue(ShadowToast.showedToast("暂无更新"));
        assertEquals("今日公告", toast()); // the online notice
    }

    @Test
    public void offlineTheUpdateCheckTimesOut() {
        offline();
        startMain();
        assertEquals("检查更新超时", toast());
    }

    @Test
    public void theOnlineSwitchOfTheChannelAndVersionTurnsAdsOffAndWithoutAChannelChangesNothing() {
        // Two comma-separated entries of the form channel-version-flag; after this start both ads
        // and the update check must be off.
        onlineParams("onlineTitle", "other-1.0-true,gfan-1.0-false");
        startMain();
        assertFalse(Settings.adEnabled);
        assertFalse(Settings.updateEnabled);
        // The flag is put back by hand because it is static; with the channel meta-data removed, a
        // second start that leaves it true shows that the switch is not applied without a channel.
        Settings.adEnabled = true;
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).applicationInfo.metaData.remove("UMENG_CHANNEL");
        startMain();
        assertTrue(Settings.adEnabled);
    }

    @Test
    public void aNewStartAfterTheFavouritesListShowsTheCategoryGrid() {
        // Opening favourites sets Settings.dbMode to -2, yet a fresh start must still fill the
        // grid with all six categories.
        openList("-2").finish();
        assertEquals(6, startMain().typeGrid.getAdapter().getCount());
    }

    @Test
    public void aCategoryOpensItsList() {
        ArticleList list = openList("1");
        assertEquals("文章列表→人生感悟", list.statusView.getText().toString());
        // Thirty rows make one page, which is why the bookmarked article 40 later opens on page 2
        // (rows 31 to 60).
        assertEquals(30, list.articleListView.getAdapter().getCount());
    }

    @Test
    public void favouritesOpenTheFavouritesList() {
        ArticleList list = openList("-2");
        assertEquals(-2, Settings.dbMode);
        assertEquals("文章列表→收藏", list.statusView.getText().toString());
    }

    @Test
    public void theDailyArticleAlwaysOpensAnArticleOfTheBuiltInDatabase() {
        writeDatabase(1, 1); // one article: every draw is the last one
        MainActivity main = startMain();
        // Favourites are opened and closed first so that Settings.dbMode is left at -2; the daily
        // article must still come from the built-in database.
        clickType(main, "-2"); // the favourites list, empty, then back
        waitForList(next(main)).finish();
        clickType(main, "-3");
        ShowArtContent reader = next(main);
        assertEquals("1", reader.getIntent().getStringExtra("artid"));
        // The title is built from the category name and the article number written by
        // writeDatabase.
        assertEquals("类别1 第1篇", ((TextView) reader.pageViews.get(0).findViewById(R.id.artTitle)).getText().toString());
    }

    /**
     * Stores a bookmark on article 40 of category 1 before the start, so the start raises the
     * bookmark prompt.
     */
    private static MainActivity startWithBookmark() {
        AppUtils.putPref(app(), "bookmark_artID", "40");
        AppUtils.putPref(app(), "bookmark_artTypeID", "1");
        return startMain();
    }

    private static void promptButton(int which) {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(which));
    }

    @Test
    public void theBookmarkPromptOpensRemovesOrCloses() {
        MainActivity main = startWithBookmark();
        // The positive button opens the list on the bookmark's page, and the next activity started
        // from that list is the reader for article 40.
        promptButton(DialogInterface.BUTTON_POSITIVE);
        ArticleList list = waitForList(next(main));
        assertEquals("2", list.pageInput.getText().toString()); // article 40 is on page 2
        assertEquals("40", next(list).getIntent().getStringExtra("artid"));

        startWithBookmark();
        // The neutral button clears the bookmark, leaving an empty string in the preference.
        promptButton(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("", AppUtils.getPref(app(), "bookmark_artID"));

        startWithBookmark();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button only closes the prompt; the stored bookmark stays.
        promptButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(prompt.isShowing());
        assertEquals("40", AppUtils.getPref(app(), "bookmark_artID"));
    }

    @Test
    public void withFewCategoriesThePanelOpensFavouritesAndAllArticles() {
        // Two categories of two articles each: the grid is hidden and the panel with the version
        // text is shown instead.
        writeDatabase(2, 2);
        MainActivity main = startMain();
        assertEquals(View.GONE, main.typeGrid.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.showhideview).getVisibility());
        assertEquals("v1.0", ((TextView) main.findViewById(R.id.appVerisonText)).getText().toString());
        // Pairs of button id and the dbMode its click must set: two buttons open favourites (-2),
        // two open all articles (-1). getNextStartedActivity consumes each intent, so every pass
        // checks only its own start.
        int[][] buttons = {{R.id.showorhide_btn, -2}, {R.id.buyButton, -2}, {R.id.showOffersButton, -1}, {R.id.slideEnableButton, -1}};
        for (int[] button : buttons) {
            click(main.findViewById(button[0]));
            assertEquals(button[1], Settings.dbMode);
            assertEquals(ArticleList.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void menuColoursAreKeptForTheChosenScreen() {
        MainActivity main = startMain();
        pick(main, 21); // background of this screen
        pickRed();
        // The background colour applies to this screen at once.
        assertEquals(Color.RED, ((ColorDrawable) main.findViewById(R.id.mainLinearLayout).getBackground()).getColor());
        pick(main, 12); // text colour of the list screen
        pickRed();
        clickType(main, "1");
        ArticleList list = waitForList(next(main));
        // Idling lets the list lay out its rows, so getChildAt(0) is not null when its title
        // colour is read.
        idle();
        TextView title = list.articleListView.getChildAt(0).findViewById(R.id.ebook_list_item_title);
        assertEquals(Color.RED, title.getCurrentTextColor());
    }

    @Test
    public void nightModeToggles() {
        MainActivity main = startMain();
        // The first pick turns night mode on: the item now offers the day mode and the background
        // becomes #1C1C1C.
        MenuItem item = pick(main, 3);
        assertEquals("日间模式", item.getTitle().toString());
        assertEquals(Color.parseColor("#1C1C1C"), ((ColorDrawable) main.findViewById(R.id.mainLinearLayout).getBackground()).getColor());
        assertEquals("夜间模式", pick(main, 3).getTitle().toString());
        // Turning night mode off leaves the static colour as an empty string.
        assertEquals("", MainActivity.nightModeColor);
    }

    @Test
    public void backTwiceWithinASecondLeaves() {
        MainActivity main = startMain();
        // The same key event is sent twice in a row: the first only warns with a toast, the second
        // finishes the activity.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        assertEquals("再按一次返回键退出", toast());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
