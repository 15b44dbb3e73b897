package com.veltavex.ArticleShow_ZheLi;

import android.view.MotionEvent;
import android.view.View;

/**
 * OnTouchListener that swaps the buttons' background drawables
 * while they are pressed.
 */
final class ButtonTouchListener implements View.OnTouchListener {
	private ShowArtContent activity;

	/**
	 * Creates a listener bound to the given activity.
	 *
	 * @param activity the calling ShowArtContent activity
	 */
	ButtonTouchListener(ShowArtContent activity) {
		this.activity = activity;
	}

	/**
	 * Called when a touch event is dispatched to a view.
	 * Changes the button's background drawable on ACTION_DOWN and restores it
	 * to the non-pressed state on ACTION_UP.
	 *
	 * @param v     the button view receiving the touch event
	 * @param event the motion event describing the touch action
	 * @return false to allow the click event to propagate to the OnClickListener
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// These are the ids ControlClickListener switches on, so keep both lists in step. Each case
		// swaps to one drawable on press and back to its partner on release. Other actions, such
		// as moves, leave the background unchanged.
		switch (v.getId()) {
		case R.id.buttonZoomIn:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.setBackgroundResource(R.drawable.zoom_in_pressed);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				v.setBackgroundResource(R.drawable.zoom_in_nor);
			}
			break;
		case R.id.buttonZoomOut:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.setBackgroundResource(R.drawable.zoom_out_pressed);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				v.setBackgroundResource(R.drawable.zoom_out_nor);
			}
			break;
		case R.id.buttonUpArticle:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.setBackgroundResource(R.drawable.uparticle_bg2);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				v.setBackgroundResource(R.drawable.uparticle_bg);
			}
			break;
		case R.id.buttonNextArticle:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.setBackgroundResource(R.drawable.nextarticle_bg2);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				v.setBackgroundResource(R.drawable.nextarticle_bg);
			}
			break;
		case R.id.buttonShare:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.setBackgroundResource(R.drawable.share2);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				v.setBackgroundResource(R.drawable.share1);
			}
			break;
		}
		return false;
	}
}
