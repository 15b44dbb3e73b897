/*
 * Watches the article list and, when a scroll ends at the top or bottom, slides the list off
 * screen by the full display height over 400 ms: down from the top and up from the bottom. Each
 * animation gets a listener built with this object.
 */
package com.veltavex.ArticleShow_ZheLi;

import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;

final class ScrollListener implements AbsListView.OnScrollListener {
 final ArticleListHandler owner;

 ScrollListener(ArticleListHandler handler) {
  owner = handler;
 }

 @Override
 public final void onScroll(AbsListView v, int i, int j, int k) {}

 @Override
 public final void onScrollStateChanged (AbsListView view, int scrollState) {
  // This fires once per finished scroll, when the list comes to rest. Nothing happens unless
  // list paging is on and the list screen is in the foreground.
  if (Settings.listPageEnabled && ArticleList.isForeground && scrollState == SCROLL_STATE_IDLE)
   if (view.getFirstVisiblePosition() == 0) {
    TranslateAnimation translateanimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, owner.activity.getWindowManager().getDefaultDisplay().getHeight());
    translateanimation.setDuration(400L);
    translateanimation.setAnimationListener(new SlideDownAnimListener(this));
    owner.activity.articleListView.startAnimation(translateanimation);
   } 
   else if (view.getLastVisiblePosition() == view.getCount() - 1) {
    TranslateAnimation translateanimation1 = new TranslateAnimation(0.0F, 0.0F, 0.0F, 0 - owner.activity.getWindowManager().getDefaultDisplay().getHeight());
     translateanimation1.setDuration(400L);
     translateanimation1.setAnimationListener(new SlideUpAnimListener(this));
     owner.activity.articleListView.startAnimation(translateanimation1);
   } 
 }
}
