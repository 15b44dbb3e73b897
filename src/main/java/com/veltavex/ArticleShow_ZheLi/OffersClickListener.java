/*
 * Dialog button handler for ArticleList that opens the offers page through the AppConnect instance
 * bound to that activity.
 */
package com.veltavex.ArticleShow_ZheLi;

import android.content.DialogInterface;

import com.waps.AppConnect;

final class OffersClickListener implements DialogInterface.OnClickListener
{
    private ArticleList activity;
    OffersClickListener(ArticleList activity)
    {
        this.activity=activity;
    }

    // 跳转到推荐页
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        AppConnect.getInstance(activity).showOffers(activity);
    }
}
