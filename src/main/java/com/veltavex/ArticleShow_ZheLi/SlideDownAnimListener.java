package com.veltavex.ArticleShow_ZheLi;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Animation listener that, once the outgoing animation ends,
 * slides the owner's view in from above the screen.
 */
final class SlideDownAnimListener implements Animation.AnimationListener {
	private ScrollListener holder;

	SlideDownAnimListener(ScrollListener holder) {
		this.holder = holder;
	}

	/**
	 * Called when the animation ends.
	 * Starts a translate animation that moves the view from one
	 * screen height above back to its normal position.
	 *
	 * @param animation the Animation object that ended
	 */
	@Override
	public final void onAnimationEnd(Animation animation) {
		// Example: on an 800 px tall screen the list starts at -800 px, above its place, and
		// moves down into it over 500 ms.
		int screenHeight = holder.owner.activity.getWindowManager()
				.getDefaultDisplay().getHeight();
		TranslateAnimation slideDown = new TranslateAnimation(
				0, 0, 0 - screenHeight, 0);
		slideDown.setDuration(500);
		holder.owner.activity.articleListView.startAnimation(slideDown);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) { }

	/**
	 * Called when the animation starts.
	 * Turns to the previous page and shows the page number in a toast.
	 *
	 * @param animation the Animation object that started
	 */
	@Override
	public final void onAnimationStart(Animation animation) {
		// This runs as the outgoing animation begins, before the slide-in that onAnimationEnd
		// starts, so the page toast appears while the view is leaving.
		holder.owner.activity.previousPage();
		AppUtils.showToast(holder.owner.activity.getApplicationContext(),
				"第" + holder.owner.activity.pageInput.getText().toString() + "页", 300);
	}
}
