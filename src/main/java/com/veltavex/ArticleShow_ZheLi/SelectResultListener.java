package com.veltavex.ArticleShow_ZheLi;

import android.content.DialogInterface;
import android.content.Intent;

// Dialog button callback: packs the selected file path into an Intent,
// sets it as the picker's result and closes the picker activity.
final class SelectResultListener implements DialogInterface.OnClickListener
{
	private final String filePath;
	private File_Select picker;

	/**
	 * @param picker   the File_Select activity
	 * @param filePath absolute path of the selected image file
	 */
	SelectResultListener(File_Select picker, String filePath)
	{
		this.picker = picker;
		this.filePath = filePath;
	}

	/**
	 * Called when the dialog button is tapped.
	 * Packs the selected file path into the result Intent,
	 * sets it as the result, and finishes the picker activity.
	 *
	 * @param dialog the confirmation dialog
	 * @param which  the button that was clicked
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		Intent intent = new Intent();
		// The caller must read the path with File_Select.BG_FILE_PATH_KEY. setResult comes before
		// finish() so the result is delivered when the picker closes.
		intent.putExtra(File_Select.BG_FILE_PATH_KEY, filePath);
		picker.setResult(File_Select.resultOk, intent);
		picker.finish();
	}
}
