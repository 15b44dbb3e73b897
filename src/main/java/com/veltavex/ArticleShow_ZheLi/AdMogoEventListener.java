/*
 * Reacts to the AdMogo banner callbacks for the article list screen. A click is reported and
 * flagged in Settings.adClicked. A failed fetch raises a stored failure counter and shows the
 * no-network notice, and a successful fetch resets that counter and shows the floating button.
 */
package com.veltavex.ArticleShow_ZheLi;

import com.admogo.AdMogoListener;

// 用于监控AdMogo广告条事件的类
final class AdMogoEventListener implements AdMogoListener
{
    private ArticleList activity;
    AdMogoEventListener(ArticleList activity)
    {
        this.activity=activity;
    }

    public final void onClickAd()
    {
        // 统计广告点击事件
        com.b.a.c.a(activity,"onClickMogoAd", activity.getPackageName().replace("com.veltavex.","")+".ArticleList"+"→"+ Settings.adPosition+"→"+ Settings.imei);
        Settings.adClicked=true;
    }

    public final void onCloseAd()
    {
    }

    public final void onCloseMogoDialog()
    {
    }

    public final void onFailedReceiveAd()
    {
        // 累计广告接收失败次数
        int itemp=Integer.parseInt(AppUtils.getPrefOrDefault(activity.getApplicationContext(), "FailedReceiveAdCount", "0"));
        // A negative stored count is replaced with 10 before the increment, so 11 is written back.
        if(itemp<0)itemp=10;
        AppUtils.putPref(activity.getApplicationContext(), "FailedReceiveAdCount",String.valueOf(++itemp));
        //显示无网络信息提示
        activity.showNoInternetMessage();
    }

    public final void onReceiveAd()
    {
        // 重置失败次数
        AppUtils.putPref(activity.getApplicationContext(), "FailedReceiveAdCount","0");
        activity.showFloatingButton();
        Settings.failedAdLimitReached=false;
    }

    public final void onRequestAd()
    {
    }
}
