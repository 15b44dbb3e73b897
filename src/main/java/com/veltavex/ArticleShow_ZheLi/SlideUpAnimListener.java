package com.veltavex.ArticleShow_ZheLi;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Animation listener that, once the outgoing animation ends,
 * slides the owner's view in from below the screen.
 */
final class SlideUpAnimListener implements Animation.AnimationListener {
	private ScrollListener holder;

	SlideUpAnimListener(ScrollListener holder) {
		this.holder = holder;
	}

	/**
	 * Called when the animation ends.
	 * Starts a translate animation that moves the view from one
	 * screen height below back to its normal position.
	 *
	 * @param animation the Animation object that ended
	 */
	@Override
	public final void onAnimationEnd(Animation animation) {
		// Example: on an 800 px tall screen the list starts 800 px below its place and moves up
		// into it over 500 ms.
		int screenHeight = holder.owner.activity.getWindowManager()
				.getDefaultDisplay().getHeight();
		TranslateAnimation slideUp = new TranslateAnimation(
				0, 0, screenHeight, 0);
		slideUp.setDuration(500);
		holder.owner.activity.articleListView.startAnimation(slideUp);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) { }

	/**
	 * Called when the animation starts.
	 * Turns to the next page and shows the page number in a toast.
	 *
	 * @param animation the Animation object that started
	 */
	@Override
	public final void onAnimationStart(Animation animation) {
		// This runs as the outgoing animation begins, so the page turn and the page toast
		// happen while the view is still leaving, before the slide-in.
		holder.owner.activity.nextPage();
		AppUtils.showToast(holder.owner.activity.getApplicationContext(),
				"第" + holder.owner.activity.pageInput.getText().toString() + "页", 300);
	}
}
