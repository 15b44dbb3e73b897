package com.veltavex.ArticleShow_ZheLi;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pager adapter for the article reading view.
 * Manages the lazy-instantiated page View instances
 * stored in the activity's pageViews list.
 */
final class ArticlePagerAdapter extends android.support.v4.view.l {
	private ShowArtContent activity;

	/**
	 * Creates an adapter bound to the given activity.
	 *
	 * @param activity the calling ShowArtContent activity
	 */
	ArticlePagerAdapter(ShowArtContent activity) {
		this.activity = activity;
	}

	/**
	 * Returns the total number of pages.
	 *
	 * @return page count
	 */
	@Override
	public final int a() {
		// pageViews holds null placeholders until b inflates them, so this is the list size, not
		// the number of inflated pages.
		return activity.pageViews.size();
	}

	/**
	 * Removes a page view from the pager container at the given position.
	 *
	 * @param container the ViewPager hosting the page
	 * @param position  the index of the page to remove
	 */
	@Override
	public final void a(View container, int position) {
		((ViewPager) container).removeView(activity.pageViews.get(position));
	}

	/**
	 * Returns true if the given view and object represent the same page.
	 *
	 * @param view   the view to compare
	 * @param object the object key to compare
	 * @return true if view == object
	 */
	@Override
	public final boolean a(View view, Object object) {
		// Identity works as the key check because b returns the page View itself.
		return view == object;
	}

	/**
	 * Instantiates and adds the page view at the given position.
	 * Lazy-initialises the layout from article_show.xml on first access.
	 *
	 * @param container the ViewPager hosting the page
	 * @param position  the index of the page to instantiate
	 * @return the view that was added
	 */
	@Override
	public final Object b(View container, int position) {
		// A removed page stays in pageViews, so a later visit re-adds the same View with its text
		// and scroll state. Inflating with a null parent leaves it free for addView.
		if (activity.pageViews.get(position) == null)
			activity.pageViews.set(position, activity.inflater.inflate(R.layout.article_show, null));
		((ViewPager) container).addView(activity.pageViews.get(position), 0);
		return activity.pageViews.get(position);
	}
}
