package com.veltavex.ArticleShow_ZheLi;

import android.content.DialogInterface;

// Simple dialog click listener -- only dismisses the dialog.
final class DismissClickListener2 implements DialogInterface.OnClickListener
{
	private File_Select picker;

	DismissClickListener2(File_Select picker)
	{
		this.picker = picker;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// The dialog is dismissed whichever button was pressed; which is ignored.
		dialog.dismiss();
	}
}
