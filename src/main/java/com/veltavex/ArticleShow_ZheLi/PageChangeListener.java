package com.veltavex.ArticleShow_ZheLi;

import android.view.View;
import android.widget.TextView;

/**
 * Listens for ViewPager page changes.
 * Updates the page counter on selection and, while the pager settles,
 * keeps the pages around the current one in step with it.
 */
final class PageChangeListener implements android.support.v4.view.aa {
	private ShowArtContent activity;

	/**
	 * Creates a listener bound to the given activity.
	 *
	 * @param activity the calling ShowArtContent activity
	 */
	PageChangeListener(ShowArtContent activity) {
		this.activity = activity;
	}

	/**
	 * Called when the selected page changes.
	 * Shows the page's progress tag (on artContent) in the page counter, then calls preloadAdjacentPages.
	 *
	 * @param position the newly selected page index
	 */
	@Override
	public final void a(int position) {
		// The page at position must already be inflated. A missing progress tag clears the
		// counter instead of showing "null".
		Object currentPageId = ((TextView)
				activity.pageViews.get(position).findViewById(R.id.artContent)).getTag();
		activity.pageCounter.setText(currentPageId == null ? "" : currentPageId.toString());
		activity.preloadAdjacentPages();
	}

	/**
	 * Called when the page scroll position changes (no-op).
	 *
	 * @param position       the current page
	 * @param positionOffset fraction of the page width offset
	 */
	@Override
	public final void a(int position, float positionOffset) { }

	/**
	 * Called on scroll state changes.
	 * When the pager is settling (state 2), saves the scroll position of the page
	 * left behind, fills the new page if it has no content id yet,
	 * and records the current article id.
	 *
	 * @param state the new scroll state: idle (0), dragging (1) or settling (2)
	 */
	@Override
	public final void b(int state) {
		if (state == 2) {
			activity.currentPage = activity.viewPager.b();
			View currentView = activity.pageViews.get(activity.currentPage);
			Object contentId = ((TextView)
					currentView.findViewById(R.id.artTitle)).getTag();
			// pageIndex still holds the page settled last time, so comparing gives the direction.
			// Forward saves the page before the new one; backward saves the page after.
			if (activity.pageIndex < activity.currentPage) {
				activity.saveScrollPosition(
						activity.pageViews.get(activity.viewPager.b() - 1));
			} else if (activity.pageIndex > activity.currentPage) {
				activity.saveScrollPosition(
						activity.pageViews.get(activity.viewPager.b() + 1));
			}
			// A page with no article id tag (on artTitle) is filled through loadArticleByStep, with 1
			// when moving forward and -1 when moving back.
			if (contentId == null || contentId.equals("")) {
				if (activity.pageIndex < activity.currentPage) {
					ShowArtContent.loadArticleByStep(activity, currentView, 1);
					activity.saveScrollPosition(
							activity.pageViews.get(activity.viewPager.b() - 1));
				} else if (activity.pageIndex > activity.currentPage) {
					ShowArtContent.loadArticleByStep(activity, currentView, -1);
					activity.saveScrollPosition(
							activity.pageViews.get(activity.viewPager.b() + 1));
				}
			}
			// The article id tag must be set by now; a null tag throws here.
			activity.currentArtId = ((TextView)
					currentView.findViewById(R.id.artTitle)).getTag().toString();
			activity.recordReadHistory(activity.currentArtId);
			// This is updated only after the comparisons above, which need its old value.
			activity.pageIndex = activity.currentPage;
			activity.dealButton(currentView);
		}
	}
}
