/*
 * Routes clicks on the article list screen by view id: clearing ads, opening the about page,
 * offer-wall banners, paging animations and the feedback dialog. Paging does not change the list
 * here. It starts a 350 ms slide of articleListView and hands the follow-up to SlideInLeftListener
 * or SlideInRightListener, which receive this listener. Cases that leave for another screen clear
 * ArticleList.isForeground first.
 */
package com.veltavex.ArticleShow_ZheLi;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.umeng.fb.d_2;
import com.waps.AppConnect;

// 设置针对文章列表对目的各种点击事件的监听
final class ArticleListClickListener implements View.OnClickListener
{
    // 主程序入口对象在创建事件等待时传入
    final ArticleList activity;

    // 在构造方法内保存对象
    ArticleListClickListener(ArticleList articleList)
    {
        this.activity =  articleList;
    }

    // 按钮点击处理方法
    public final void onClick(View view)
    {
        switch (view.getId())
            {
                // 清除广告
            case 1993429990:
                // The dialog is shown only when updates are enabled, and the code then still goes
                // on to the temporary ad-removal check below.
                if (Settings.updateEnabled==true)
                {
                    activity.showClearAdDialog();
                }
                // 按概率或在点击过广告后临时关闭广告
                if (AppUtils.randomInt(100) <= 90 &&
                    !Settings.adClicked)
                    break;
                // The banner is removed only when the random draw is above 90 or an ad has already
                // been clicked; otherwise the case breaks and the ads stay.
                activity.adContainer.removeAllViews();
                AppUtils.showLongToast(activity.getApplicationContext(), "临时关闭广告");
                break;
                
            // 打开关于页面
            case R.id.switchOrderButton:
            case R.id.switchOrderTextView:
                ArticleList.isForeground=false;
                activity.aboutView.setTextColor(Color.WHITE);
                Intent localIntent = new Intent(activity.getApplicationContext(), about.class);
                // 读取联网的about内容
                localIntent.putExtra("onLineAboutString", Settings.onlineAbout);
                activity.startActivity(localIntent);
                break;
               
                
            // 横排广告条
            case R.id.LinearAD1:
                ArticleList.isForeground=false;
                com.b.a.c.a(activity,"ClickWallCount", "LinearAD1");
                AppConnect.getInstance(activity).showOffers(activity);
                break;
                // 第一个右侧广告
            case R.id.adTextViewCount1:
                ArticleList.isForeground=false;
                com.b.a.c.a(activity,"ClickWallCount", "LinearAD2");
                break;
                // 向右滑出
            case R.id.buttonUpPage:
            case R.id.llPrev:
                // Translates from x 0 to the full display width, sliding the list off to the
                // right; on a 480-pixel-wide display it moves from 0 to 480 in 350 ms.
                TranslateAnimation localTranslateAnimationFavor2 = new TranslateAnimation(0, activity.getWindowManager().getDefaultDisplay().getWidth(), 0, 0);
                localTranslateAnimationFavor2.setDuration(350);
                // 设置动画监听
                localTranslateAnimationFavor2.setAnimationListener(new SlideInLeftListener(this));
                activity.articleListView.startAnimation(localTranslateAnimationFavor2);
                break;
                
                // 向左滑出
            case R.id.LinearBtnNext:
            case R.id.buttonNextPage:
                // Mirror of the previous case: the end x is minus the display width, so the list
                // slides off to the left.
                TranslateAnimation localTranslateAnimation = new TranslateAnimation(0, 0-activity.getWindowManager().getDefaultDisplay().getWidth(), 0, 0);
                localTranslateAnimation.setDuration(350);
                // 设置动画监听
                localTranslateAnimation.setAnimationListener(new SlideInRightListener(this));
                activity.articleListView.startAnimation(localTranslateAnimation);
                break;

                // 显示反馈对话框
            case R.id.LinearHiapk:
                ArticleList.isForeground=false;
                d_2.a(activity);
                break;
                
             default:
                 break;
        }
    }
}
