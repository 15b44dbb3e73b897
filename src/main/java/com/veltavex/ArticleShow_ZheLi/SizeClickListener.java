package com.veltavex.ArticleShow_ZheLi;

import android.view.View;

/**
 * Click listener that opens an article list through the host's activity:
 * list type -2 for the first pair of views, -1 for the second, both with "-1".
 */
final class SizeClickListener implements View.OnClickListener {

	private MainActivityHandler host;

	SizeClickListener(MainActivityHandler host) {
		this.host = host;
	}

	/**
	 * Called when one of the views is clicked.
	 * Maps each view to its article list type
	 * and delegates to openArticleList.
	 *
	 * @param clickedView the view that was clicked
	 */
	@Override
	public final void onClick(View clickedView) {
		// Two views map to each list type; the panel itself (showhideview) falls to default.
		switch (clickedView.getId()) {
		case R.id.showorhide_btn:
		case R.id.buyButton:
			host.activity.openArticleList(-2, "-1");
			break;
		case R.id.showOffersButton:
		case R.id.slideEnableButton:
			host.activity.openArticleList(-1, "-1");
			break;
		default:
			break;
		}
	}
}
