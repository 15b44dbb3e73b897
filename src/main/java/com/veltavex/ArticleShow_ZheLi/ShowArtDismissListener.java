/*
 * Dialog button handler for ShowArtContent that only dismisses the dialog; the stored content is
 * not used by the click.
 */
package com.veltavex.ArticleShow_ZheLi;

import android.content.DialogInterface;

final class ShowArtDismissListener implements DialogInterface.OnClickListener
{
    private ShowArtContent content;
    ShowArtDismissListener(ShowArtContent content)
    {
        this.content=content;
    }
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.dismiss();
    }
}
