/*
 * Robolectric tests of the ShowArtContent reader, opened from rows of the first category's list,
 * covering its text and counter, article buttons, swipe paging, font size, favourites, sharing,
 * copying, bookmarks, scroll saving and ads. pageViews is indexed by pager position, so page()
 * reads the view at the pager's current index. count() reads the app database directly through
 * DatabaseHelper, so table contents can be checked apart from the screens. Preferences are written
 * before a reader opens because the reader reads them when it starts.
 */
package com.veltavex.ArticleShow_ZheLi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.domob.android.ads.DomobAdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ShowArtContentTest extends AppTestCase {
    /** Opens the second article of the first category from its list. */
    private static ShowArtContent openReader() {
        return openRow(openList("1"), 1);
    }

    private static View page(ShowArtContent reader) {
        // b() on the pager returns its current position, which also indexes pageViews.
        return reader.pageViews.get(reader.viewPager.b());
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static int count(String table) {
        SQLiteDatabase db = new DatabaseHelper(app()).getReadableDatabase();
        Cursor c = db.rawQuery("select count(*) from " + table, null);
        // count(*) yields a single row; the cursor must be moved onto it before getInt.
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    private static int backgroundOf(View view) {
        // The Robolectric shadow records the resource a drawable came from, so backgrounds can be
        // compared with R.drawable ids.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void aTitleOpensTheArticleWithItsContentCountAndProgress() {
        ShowArtContent reader = openReader();
        View page = page(reader);
        assertEquals("2", reader.getIntent().getStringExtra("artid"));
        assertEquals("人生感悟 第2篇", text(page, R.id.artTitle));
        String content = text(page, R.id.artContent);
        assertTrue(content.startsWith("这是「人生感悟」的第2篇示例文章。\n第1段"));
        // The count leaves out newlines: the content length without "\n", followed by "字".
        assertEquals(content.replace("\n", "").length() + "字", text(page, R.id.artContentCount));
        // The article's position in its category over the category's 65 articles.
        assertEquals("2/65", reader.pageCounter.getText().toString());
        idle();
        // Idling first lays the counter out, so its width can be checked against the measured
        // text.
        assertTrue(reader.pageCounter.getWidth() >= reader.pageCounter.getPaint().measureText("2/65")); // room for one line
        assertEquals(1, reader.pageCounter.getLineCount());
        assertEquals(View.GONE, page.findViewById(R.id.bookmarkImage).getVisibility());
    }

    @Test
    public void theButtonsMoveBetweenArticlesAndEachIsRecordedAsRead() {
        ShowArtContent reader = openReader();
        reader.findViewById(R.id.buttonNextArticle).performClick();
        assertNotNull(page(reader).findViewById(R.id.artContent).getAnimation()); // the content slides in
        assertEquals("人生感悟 第3篇", text(page(reader), R.id.artTitle));
        assertEquals("3/65", reader.pageCounter.getText().toString());
        click(reader.findViewById(R.id.buttonUpArticle));
        click(reader.findViewById(R.id.buttonUpArticle));
        assertEquals("1/65", reader.pageCounter.getText().toString());
        // Articles 2, 3, 2 and 1 are shown in turn, and the history table ends with three rows.
        assertEquals(3, count("readHistory"));
    }

    @Test
    public void withContentPagingOnThePagerMovesBetweenPreloadedArticles() {
        AppUtils.putPref(app(), "EnableContentPage", "1");
        ShowArtContent reader = openReader();
        // With paging on, the opened article sits at position 100, and its neighbours at 99 and
        // 101 are already built.
        assertEquals(100, reader.viewPager.b());
        assertEquals("人生感悟 第1篇", text(reader.pageViews.get(99), R.id.artTitle));
        assertEquals("人生感悟 第3篇", text(reader.pageViews.get(101), R.id.artTitle));
        float y = reader.viewPager.getHeight() / 2f;
        // A swipe from x 250 to 50 at mid height: the move passes the touch slop so the pager
        // takes the touch, and the leftward lift moves to the next position.
        reader.viewPager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 250, y, 0));
        reader.viewPager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 150, y, 0));
        reader.viewPager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, y, 0));
        idle();
        assertEquals(101, reader.viewPager.b());
        assertEquals("3/65", reader.pageCounter.getText().toString());
        // After the move, position 102 is built as the new neighbour.
        assertEquals("人生感悟 第4篇", text(reader.pageViews.get(102), R.id.artTitle));
        click(reader.findViewById(R.id.buttonUpArticle));
        assertEquals("2/65", reader.pageCounter.getText().toString());
        // The button moves back through the pager, and currentArtId follows it.
        assertEquals("2", reader.currentArtId);
    }

    @Test
    public void theFontSizeChangesIsKeptAndStaysWithinEightToForty() {
        ShowArtContent reader = openReader();
        click(reader.findViewById(R.id.buttonZoomIn));
        assertEquals(19f, reader.fontSize, 0);
        // The new size is stored as the float's string form.
        assertEquals("19.0", AppUtils.getPref(app(), "fontSize"));
        // A stored 8.0 is at the lower bound, so zooming out is refused with a toast.
        AppUtils.putPref(app(), "fontSize", "8.0");
        reader = openReader();
        click(reader.findViewById(R.id.buttonZoomOut));
        assertEquals("字已经够小了", toast());
        AppUtils.putPref(app(), "fontSize", "41.0");
        reader = openReader();
        click(reader.findViewById(R.id.buttonZoomIn));
        assertEquals("字已经够大了", toast());
        // A stored 41.0 is kept as it is on opening; zooming in is refused and the size stays
        // above forty.
        assertEquals(41f, reader.fontSize, 0);
    }

    @Test
    public void theFavouriteTogglesAndTheFavouritesListReadsItBack() {
        ShowArtContent reader = openReader();
        View favourite = page(reader).findViewById(R.id.buttonFans);
        assertEquals(R.drawable.statusoff, backgroundOf(favourite));
        click(favourite);
        assertEquals("收藏成功", toast());
        assertEquals(R.drawable.statuson, backgroundOf(favourite));
        // One favourite gives one row in the article table.
        assertEquals(1, count("article"));

        ArticleList favourites = openList("-2");
        assertEquals(1, favourites.articleItems.size());
        reader = openRow(favourites, 0);
        assertEquals("人生感悟 第2篇", text(page(reader), R.id.artTitle));
        click(page(reader).findViewById(R.id.buttonFans));
        assertEquals("取消收藏成功", toast());
        // Removing the last favourite from the favourites list leaves Settings.articleCount at
        // zero and the table empty.
        assertEquals(0, Settings.articleCount);
        assertEquals(0, count("article"));
    }

    @Test
    public void shareSendsTheTextThroughAChooser() {
        ShowArtContent reader = openReader();
        pick(reader, 1);
        // Menu item 1 starts a chooser whose wrapped send intent carries the shown content.
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text(page(reader), R.id.artContent), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() {
        ShowArtContent reader = openReader();
        // Menu item 2 copies the shown content to the clipboard.
        pick(reader, 2);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(page(reader), R.id.artContent), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theMenuPlacesAndRemovesTheBookmark() {
        ShowArtContent reader = openReader();
        // Menu item 3 stores the article id and its category id; a second pick clears the id to ""
        // and hides the mark.
        pick(reader, 3);
        assertEquals("2", AppUtils.getPref(app(), "bookmark_artID"));
        assertEquals("1", AppUtils.getPref(app(), "bookmark_artTypeID"));
        assertEquals(View.VISIBLE, page(reader).findViewById(R.id.bookmarkImage).getVisibility());
        pick(reader, 3);
        assertEquals("", AppUtils.getPref(app(), "bookmark_artID"));
        assertEquals(View.GONE, page(reader).findViewById(R.id.bookmarkImage).getVisibility());
    }

    @Test
    public void aLongPressOpensTheTextForCopying() {
        ShowArtContent reader = openReader();
        page(reader).findViewById(R.id.artContent).performLongClick();
        CopyTxt copy = next(reader);
        // The copy screen's content view is a single EditText holding the article text.
        EditText editor = (EditText) ((FrameLayout) copy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(text(page(reader), R.id.artContent), editor.getText().toString());
    }

    @Test
    public void withScrollSavingOnThePositionIsKeptAndRestored() {
        AppUtils.putPref(app(), "SaveContentScroll", "1");
        ArticleList list = openList("1");
        ShowArtContent reader = openRow(list, 1);
        page(reader).findViewById(R.id.artContentScroll).scrollTo(0, 100);
        reader.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Leaving with the back key saves an entry of the article id and its scroll offset:
        // article 2 at 100 gives "｜2-100;".
        assertEquals("｜2-100;", AppUtils.getPref(app(), "artContentScrollArea"));

        reader = openRow(list, 1);
        // Idling lets the reopened page lay out before the saved offset is checked.
        idle();
        ScrollView scroll = page(reader).findViewById(R.id.artContentScroll);
        assertEquals(100, scroll.getScrollY());
        scroll.scrollTo(0, 50);
        click(reader.findViewById(R.id.buttonNextArticle));
        // Moving to the next article saves the offset again, and the entry for article 2 now holds
        // 50 in place of 100, not a second entry.
        assertEquals("｜2-50;", AppUtils.getPref(app(), "artContentScrollArea"));
    }

    @Test
    public void adsFollowTheProviderAndPlaceTheSettingsName() {
        onlineParams("onlineUrl", "com.other.app-top,com.veltavex.ArticleShow_ZheLi-bottom", "searchKeyword", "domob",
            "feedbackText", "861234567890123-1", "wapsUserId", "861234567890123"); // the ad-removal lists load nowhere
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("861234567890123");
        ArticleList list = openList("1");
        assertTrue(((FrameLayout) list.findViewById(R.id.llBottom)).getChildAt(0) instanceof DomobAdView);
        ShowArtContent reader = openRow(list, 0);
        assertTrue(((FrameLayout) reader.findViewById(R.id.banner)).getChildAt(0) instanceof DomobAdView);
        // The provider's banner goes in the list's bottom frame and the reader's banner frame,
        // while the reader's top frame stays empty.
        assertEquals(0, ((FrameLayout) reader.findViewById(R.id.ad_mogo_linear)).getChildCount());
    }

    @Test
    public void theReadersAdShowsTheCloseButtonWhichAfterAnAdTapRemovesTheAdsAndOfflineTheNotice() {
        ShowArtContent reader = openReader();
        FrameLayout top = reader.findViewById(R.id.ad_mogo_linear);
        click(top.getChildAt(0)); // a tap on the ad
        // The test looks up this view id inside the top frame after the ad tap.
        click(top.findViewById(1993429991));
        assertEquals(ShowArtContent.getCoinMessage(), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("临时关闭广告", toast());
        assertEquals(0, top.getChildCount());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        // The dialog's negative button starts WapsAdView.
        assertEquals(WapsAdView.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
        offline();
        top = openReader().findViewById(R.id.ad_mogo_linear);
        // Offline, a newly opened reader shows this notice in the top frame instead of an ad.
        assertEquals("未联网 未清除广告", ((TextView) top.getChildAt(0)).getText().toString());
    }
}
