/*
 * Dialog button handler that only dismisses its dialog; the stored ArticleList is not used by the
 * click.
 */
package com.veltavex.ArticleShow_ZheLi;

import android.content.DialogInterface;

final class ArticleListDismissListener implements DialogInterface.OnClickListener
{
    private ArticleList activity;
    ArticleListDismissListener(ArticleList activity)
    {
        this.activity=activity;
    }
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.dismiss();
    }
}
