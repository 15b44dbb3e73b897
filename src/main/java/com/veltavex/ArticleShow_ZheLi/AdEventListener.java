package com.veltavex.ArticleShow_ZheLi;

import com.admogo.AdMogoListener;

/**
 * Listens for AdMogo SDK ad lifecycle callbacks.
 * Shows the floating ad button on success, increments fail counter on failure.
 */
final class AdEventListener implements AdMogoListener {
	private ShowArtContent activity;

	/**
	 * Creates a listener bound to the given activity.
	 *
	 * @param activity the calling ShowArtContent activity
	 */
	AdEventListener(ShowArtContent activity) {
		this.activity = activity;
	}

	/**
	 * Called when an ad is successfully loaded.
	 * Shows the floating ad button and clears the failed-ad flag.
	 */
	@Override
	public final void onReceiveAd() {
		activity.showFloatingAdButton();
		Settings.failedAdLimitReached = false;
	}

	/**
	 * Called when an ad request fails.
	 * Increments the stored fail count (a negative count restarts at 10)
	 * and shows the no-network notice.
	 */
	@Override
	public final void onFailedReceiveAd() {
		// Example: a stored "3" is written back as "4". A negative stored value is replaced by 10,
		// so "11" is written.
		int failCount = Integer.parseInt(AppUtils.getPrefOrDefault(
				activity.getApplicationContext(), "FailedReceiveAdCount", "0"));
		if (failCount < 0) {
			failCount = 10;
		}
		AppUtils.putPref(activity.getApplicationContext(), "FailedReceiveAdCount", failCount + 1 + "");
		activity.showNoNetworkNotice();
	}

	@Override
	public final void onCloseMogoDialog() { }

	@Override
	public final void onClickAd() {
		// For a package name com.veltavex.X, the label starts with "X.Content".
		String appName = activity.getPackageName().replace("com.veltavex.", "");
		com.b.a.c.a(activity, "onClickMogoAd",
				appName + ".Content\u2192" + Settings.adPosition + "\u2192" + Settings.imei);
		// Once this is set, every later ad-close click in ControlClickListener removes the ads,
		// not just the random ones.
		Settings.adClicked = true;
	}

	@Override
	public final void onCloseAd() { }

	@Override
	public final void onRequestAd() { }
}
