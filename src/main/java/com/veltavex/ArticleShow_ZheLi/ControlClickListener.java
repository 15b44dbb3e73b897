package com.veltavex.ArticleShow_ZheLi;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.TranslateAnimation;

/**
 * Handles button clicks on the article reading view:
 * closing the ad, font size, previous/next page, favorite and share.
 */
final class ControlClickListener implements View.OnClickListener {
	private ShowArtContent activity;

	/**
	 * Creates a listener bound to the given activity.
	 *
	 * @param activity the calling ShowArtContent activity
	 */
	ControlClickListener(ShowArtContent activity) {
		this.activity = activity;
	}

	/**
	 * Asks the user to go online and collect enough points to remove the ads
	 * for good, when the Settings flags allow it.
	 */
	private void showRemoveAdsHint() {
		// The hint needs updates enabled and the no-internet or failed-ad limit reached.
		if ((Settings.noInternetLimitReached || Settings.failedAdLimitReached) && Settings.updateEnabled) {
			String hintText = "请联网免费获取" + Settings.bookMoneyName + ",只需"
					+ Settings.fontSize + "个" + Settings.bookMoneyName + "即可永久清除广告！";
			activity.showAdRemovalDialog(hintText);
		}
	}

	/**
	 * Dispatches click events by view ID to close the ad, adjust font size,
	 * navigate pages, toggle favorite or share.
	 *
	 * @param view the view that was clicked
	 */
	@Override
	public final void onClick(View view) {
		int currentPageIndex = activity.viewPager.b();
		switch (view.getId()) {
		case R.id.buttonShare:
			activity.shareContent();
			break;
		case 1993429991:
			// ad close button: only removes the ads now and then
			if (Settings.updateEnabled) {
				activity.showAdRemovalDialog(ShowArtContent.getCoinMessage());
			}
			// randomInt(100) yields 1 to 100, so only 96 to 100 pass, about 5 clicks in 100. Once
			// an ad click has set adClicked, every click passes.
			if (AppUtils.randomInt(100) > 95 || Settings.adClicked) {
				activity.adContainer.removeAllViews();
				AppUtils.showLongToast(activity.getApplicationContext(), "临时关闭广告");
			}
			break;
		case R.id.buttonZoomIn:
			ShowArtContent.changeFontSize(activity, activity.pageViews.get(currentPageIndex), 1.0F);
			break;
		case R.id.buttonZoomOut:
			ShowArtContent.changeFontSize(activity, activity.pageViews.get(currentPageIndex), -1.0F);
			break;
		case R.id.buttonUpArticle:
			// The scroll position is saved before the content changes, while the view still shows
			// the page being left.
			activity.saveScrollPosition(activity.pageViews.get(activity.viewPager.b()));
			if (!Settings.contentPageEnabled) {
				final View targetView = activity.pageViews.get(activity.viewPager.b());
				ShowArtContent.loadArticleByStep(activity, targetView, -1);
				int screenWidth = activity.getWindowManager()
						.getDefaultDisplay().getWidth();
				// The text slides in from one screen width to the left over 400 ms, e.g. from -480
				// px on a 480 px wide screen.
				TranslateAnimation anim = new TranslateAnimation(
						0 - screenWidth, 0, 0, 0);
				anim.setDuration(400);
				targetView.findViewById(R.id.artContent).startAnimation(anim);
				showRemoveAdsHint();
			} else {
				activity.viewPager.b(currentPageIndex - 1);
			}
			break;
		case R.id.buttonNextArticle:
			activity.saveScrollPosition(activity.pageViews.get(activity.viewPager.b()));
			if (!Settings.contentPageEnabled) {
				final View targetView = activity.pageViews.get(activity.viewPager.b());
				ShowArtContent.loadArticleByStep(activity, targetView, 1);
				int screenWidth = activity.getWindowManager()
						.getDefaultDisplay().getWidth();
				// This mirrors the previous case: the text enters from the right edge.
				TranslateAnimation anim = new TranslateAnimation(
						screenWidth, 0, 0, 0);
				anim.setDuration(400);
				targetView.findViewById(R.id.artContent).startAnimation(anim);
				showRemoveAdsHint();
			} else {
				activity.viewPager.b(currentPageIndex + 1);
			}
			break;
		case R.id.buttonFans:
			activity.toggleFavorite(activity.currentArtId);
			break;
		default:
			break;
		}
	}
}
