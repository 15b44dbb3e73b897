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
		// These ids are the same literals ControlClickListener switches on, so keep both lists in
		// step. Each case swaps to one drawable on press and back to its partner on release. Other
		// actions, such as moves, leave the background unchanged.
		switch (v.getId()) {
		case 2131165216:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.setBackgroundResource(2130837558);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				v.setBackgroundResource(2130837557);
			}
			break;
		case 2131165217:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.setBackgroundResource(2130837560);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				v.setBackgroundResource(2130837559);
			}
			break;
		case 2131165219:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.setBackgroundResource(2130837554);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				v.setBackgroundResource(2130837553);
			}
			break;
		case 2131165220:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.setBackgroundResource(2130837520);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				v.setBackgroundResource(2130837519);
			}
			break;
		case 2131165254:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.setBackgroundResource(2130837530);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				v.setBackgroundResource(2130837529);
			}
			break;
		}
		return false;
	}
}
