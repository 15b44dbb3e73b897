/*
 * Runs a page turn to the previous page. When the first animation starts, the activity moves to
 * the previous page. When it ends, the article list view slides back in from one display width to
 * the left over 500 ms.
 */
package com.veltavex.ArticleShow_ZheLi;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class SlideInLeftListener implements Animation.AnimationListener {
	private ArticleListClickListener articleListClickListener = null;

	SlideInLeftListener(final ArticleListClickListener articleListClickListener) {
		this.articleListClickListener = articleListClickListener;
	}

	@Override
	public final void onAnimationEnd(Animation animation)    {
		// Starting at minus the display width puts the list fully off-screen on the left before it
		// moves to x=0. For example, on a 1080-pixel display it travels from -1080 to 0.
		TranslateAnimation anim = new TranslateAnimation(0 - articleListClickListener.activity.getWindowManager().getDefaultDisplay().getWidth(), 0.0f, 0.0f, 0.0f);
		anim.setDuration(500);
		articleListClickListener.activity.articleListView.startAnimation(anim);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) { }

	@Override
	public final void onAnimationStart(Animation animation) {
		articleListClickListener.activity.previousPage();
	}
}
