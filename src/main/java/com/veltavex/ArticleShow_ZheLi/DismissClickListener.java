/*
 * Dialog button handler for MainActivity that dismisses the dialog; the stored activity is not
 * used.
 */
package com.veltavex.ArticleShow_ZheLi;

import android.content.DialogInterface;

// 点击按钮后关闭对话框
final class DismissClickListener implements DialogInterface.OnClickListener
{
    private MainActivity activity;
    DismissClickListener(MainActivity activity)
    {
        this.activity =  activity;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.dismiss();
    }
}
