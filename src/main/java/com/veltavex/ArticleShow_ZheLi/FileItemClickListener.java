package com.veltavex.ArticleShow_ZheLi;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

// Handles grid click events for file/directory selection.
// A directory is opened and becomes the current path;
// a picture is passed on to confirmSetBackground.
final class FileItemClickListener implements AdapterView.OnItemClickListener
{
	private File_Select picker;

	FileItemClickListener(File_Select picker)
	{
		this.picker = picker;
	}

	@Override
	public final void onItemClick(AdapterView<?> grid, View view, int position, long id)
	{
		HashMap<String, Object> selectedItem = (HashMap<String, Object>) grid.getItemAtPosition(position);
		// pendingPath is set before the type check. Types other than directory and picture are
		// ignored, but still leave their path here.
		picker.pendingPath = (String) selectedItem.get("ItemFilePath");
		if (selectedItem.get("type").equals("isDirectory"))
		{
			// currentPath changes only after showDirectory, which therefore still sees the
			// previous directory.
			picker.showDirectory(picker.pendingPath);
			picker.currentPath = picker.pendingPath;
		} else if (selectedItem.get("type").equals("isPicture"))
		{
			picker.confirmSetBackground(picker.pendingPath);
		}
	}
}
