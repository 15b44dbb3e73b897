/*
 * Tests the article list screen by opening a category from the start screen and acting as a user
 * would. It covers restoring the saved page, page buttons and their toasts at either end, paging
 * by scrolling, the seek bar, the other controls, the ad area below the points threshold, and
 * counting failed ads while offline. The expected numbers rely on category 1 holding 65 articles
 * at 30 per page, so three pages, and on category 2 fitting on one page.
 */
package com.veltavex.ArticleShow_ZheLi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.admogo.AdMogoLayout;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

public class ArticleListTest extends AppTestCase {
    private static String page(ArticleList list) {
        return list.pageInput.getText().toString();
    }

    private static Object firstNumber(ArticleList list) {
        // titleNum is the row's running number across pages, so page 2 starts at 31.
        return ((Map<?, ?>) list.articleItems.get(0)).get("titleNum");
    }

    private static String startedClass(ArticleList list) {
        return shadowOf(list).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theSavedPageOfTheCategoryOpensAndOutOfRangeFallsBackToPageOne() {
        // The saved page is kept per category, under pageNum plus the type id.
        AppUtils.putPref(app(), "pageNum-1", "2");
        AppUtils.putPref(app(), "pageNum-2", "9"); // category 2 has one page
        ArticleList list = openList("1");
        assertEquals("2", page(list));
        // Seek bar progress counts from zero, so page 2 is progress 1.
        assertEquals(1, list.pageSeekBar.getProgress());
        assertEquals(30, list.articleItems.size());
        assertEquals(31, firstNumber(list));
        // The saved page 9 is beyond category 2's single page, so the list falls back to page 1.
        assertEquals("1", page(openList("2")));
    }

    @Test
    public void pageButtonsTurnPagesAndStopWithAToastAtEitherEnd() {
        ArticleList list = openList("1"); // 65 articles: 3 pages
        click(list.findViewById(R.id.buttonNextPage));
        assertEquals("2", page(list));
        assertEquals(31, firstNumber(list));
        assertEquals("2", AppUtils.getPref(app(), "pageNum-1"));
        // LinearBtnNext is a second forward control; llPrev and buttonUpPage turn back in the same
        // way.
        click(list.findViewById(R.id.LinearBtnNext));
        assertEquals(61, firstNumber(list));
        click(list.findViewById(R.id.buttonNextPage));
        assertEquals("已经是最后一页了", toast());
        assertEquals("3", page(list));
        click(list.findViewById(R.id.llPrev));
        click(list.findViewById(R.id.buttonUpPage));
        assertEquals(1, firstNumber(list));
        click(list.findViewById(R.id.buttonUpPage));
        assertEquals("已经是第一页了", toast());
        for (Cursor cursor : shadowOf(list).getManagedCursors()) {
            assertFalse(cursor.isClosed()); // a restart would requery it
        }
    }

    @Test
    public void withListPagingOnScrollingToEitherEndTurnsThePage() {
        AppUtils.putPref(app(), "EnableListPage", "1");
        AppUtils.putPref(app(), "pageNum-1", "2");
        ArticleList list = openList("1");
        // The listener is read from the ListView's private field so the test can call it directly
        // with an idle scroll state.
        AbsListView.OnScrollListener scrolling = ReflectionHelpers.getField(list.articleListView, "mOnScrollListener");
        // The list opened on page 2 starts at its top, so going idle here turns back one page.
        scrolling.onScrollStateChanged(list.articleListView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        idle();
        assertEquals("1", page(list)); // at the top: the previous page
        assertEquals("第1页", toast());
        // Row 29 is the last of 30, which moves the list to its bottom.
        list.articleListView.setSelection(29);
        idle();
        scrolling.onScrollStateChanged(list.articleListView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        idle();
        assertEquals("2", page(list)); // at the bottom: the next page
    }

    @Test
    public void theSeekBarJumpsToAPage() {
        ArticleList list = openList("1");
        // A tap at the right edge sets the maximum progress, which is the last of three pages.
        tap(list.pageSeekBar, list.pageSeekBar.getWidth() - 1, list.pageSeekBar.getHeight() / 2f);
        assertEquals("3", page(list));
        assertEquals(61, firstNumber(list));
        assertEquals("3", AppUtils.getPref(app(), "pageNum-1"));
    }

    @Test
    public void eachControlDoesItsCasesJob() {
        ArticleList list = openList("1");
        click(list.findViewById(R.id.switchOrderButton));
        assertEquals(about.class.getName(), startedClass(list));
        click(list.findViewById(R.id.switchOrderTextView));
        assertEquals(about.class.getName(), startedClass(list));
        click(list.findViewById(R.id.LinearAD1));
        assertEquals(WapsAdView.class.getName(), startedClass(list));
        // The flag is set first so the test can see the tap on adTextViewCount1 clear it.
        ArticleList.isForeground = true;
        click(list.findViewById(R.id.adTextViewCount1));
        assertFalse(ArticleList.isForeground);
        click(list.findViewById(R.id.LinearHiapk));
        assertEquals("意见反馈", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void belowThePointsThresholdAdsShowWithACloseButtonThatOffersPointsAndAfterAnAdTapRemovesThem() {
        ArticleList list = openList("1");
        // The notice text and its red colour are what the screen shows with the points the test
        // starts with.
        assertEquals("仅需6个读书券", list.coinsNeededView.getText().toString());
        assertEquals(Color.RED, ((TextView) list.findViewById(R.id.tvMinCoins)).getCurrentTextColor());
        FrameLayout top = list.findViewById(R.id.llTop); // AdMogo at the top unless the settings say otherwise
        assertTrue(top.getChildAt(0) instanceof AdMogoLayout);
        click(top.getChildAt(0)); // a tap on the ad
        // The view with this id inside the top frame is the close control. Tapped after the ad, it
        // removes the ad and shows a toast.
        click(top.findViewById(1993429990));
        assertEquals("临时关闭广告", toast());
        assertEquals(0, top.getChildCount());
        // The dialog's negative button starts the WapsAdView screen.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(WapsAdView.class.getName(), startedClass(list));
    }

    @Test
    public void offlineEachOpenedListCountsAFailedAdAndShowsTheNotice() {
        // Both lists open without a network, and each opening adds one to FailedReceiveAdCount,
        // giving 2.
        offline();
        openList("1");
        FrameLayout top = openList("1").findViewById(R.id.llTop);
        assertEquals("2", AppUtils.getPref(app(), "FailedReceiveAdCount"));
        assertEquals("未联网，未清除广告", ((TextView) top.getChildAt(0)).getText().toString());
    }
}
