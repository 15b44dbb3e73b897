package com.veltavex.ArticleShow_ZheLi;

/**
 * Listens for the word color picker confirmation.
 * Saves the chosen color as the word color preference
 * and applies it to the text.
 */
final class WordColorListener implements ColorPickListener2 {
	private ShowArtContent activity;

	/**
	 * Creates a listener bound to the given activity.
	 *
	 * @param activity the calling ShowArtContent activity
	 */
	WordColorListener(ShowArtContent activity) {
		this.activity = activity;
	}

	/**
	 * Called by the color picker when the user confirms a color.
	 * Saves the color and applies it to the text.
	 *
	 * @param color the ARGB integer value of the chosen color
	 */
	@Override
	public final void onColorPicked(int color) {
		// The color is stored as the decimal string of the ARGB int, e.g. opaque black becomes
		// "-16777216". Readers must parse it back with Integer.parseInt.
		AppUtils.putPref(activity, activity.prefKeyPrefix + "_Word_Color", color + "");
		activity.setTextColor(color);
	}
}
