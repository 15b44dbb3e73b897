/*
 * Dialog button handler for ShowArtContent that opens the offers page through AppConnect, passing
 * that activity as both context and host.
 */
package com.veltavex.ArticleShow_ZheLi;

import android.content.DialogInterface;

import com.waps.AppConnect;

final class ShowArtOffersListener implements DialogInterface.OnClickListener
{
    private ShowArtContent content;
    ShowArtOffersListener(ShowArtContent content)
    {
        this.content=content;
    }

    // 跳转到推荐页
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        AppConnect.getInstance(this.content).showOffers(this.content);
    }
}
