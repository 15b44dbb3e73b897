package com.veltavex.ArticleShow_ZheLi;

import android.widget.RelativeLayout;

/**
 * Listens for the background color picker confirmation.
 * Clears the background image preference so the chosen
 * solid color is used instead, then applies it immediately.
 */
final class BgColorListener implements ColorPickListener2 {
	private ShowArtContent activity;

	/**
	 * Creates a listener bound to the given activity.
	 *
	 * @param activity the calling ShowArtContent activity
	 */
	BgColorListener(ShowArtContent activity) {
		this.activity = activity;
	}

	/**
	 * Called by the color picker when the user confirms a color.
	 * Removes any saved background image, stores the chosen color,
	 * and refreshes the page background.
	 *
	 * @param color the ARGB integer value of the chosen color
	 */
	@Override
	public final void onColorPicked(int color) {
		// The image path is removed first because applyActivityBackground prefers a stored image
		// over the color. The color is read back under the activity's class name, so prefKeyPrefix
		// must match that name.
		AppUtils.removePref(activity.getApplicationContext(),
				activity.prefKeyPrefix + "_" + File_Select.BG_FILE_PATH_KEY);
		AppUtils.putPref(activity.getApplicationContext(),
				activity.prefKeyPrefix + "_BG_Color", "" + color);
		AppUtils.applyActivityBackground(activity,
				(RelativeLayout) activity.findViewById(R.id.art_show_root));
	}
}
