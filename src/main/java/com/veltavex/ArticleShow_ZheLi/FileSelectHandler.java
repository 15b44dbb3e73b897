package com.veltavex.ArticleShow_ZheLi;

import android.os.Handler;
import android.os.Message;

// Handles message 1 on the UI thread: when the background loader posts it,
// notifies the grid adapter that its data has changed, refreshing the UI.
final class FileSelectHandler extends Handler
{
	private File_Select picker;

	/**
	 * The no-argument Handler binds to the creating thread's Looper, so create this on the UI
	 * thread.
	 */
	FileSelectHandler(File_Select picker)
	{
		super();
		this.picker = picker;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 1:
			picker.fileAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}
}
