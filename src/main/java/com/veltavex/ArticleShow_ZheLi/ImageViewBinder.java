package com.veltavex.ArticleShow_ZheLi;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

// Binds Bitmap values to ImageViews; anything else is left to the default binding
final class ImageViewBinder implements SimpleAdapter.ViewBinder
{
	private File_Select picker;

	ImageViewBinder(File_Select picker)
	{
		this.picker = picker;
	}

	@Override
	public final boolean setViewValue(View view, Object data, String textRepresentation)
	{
		if ((view instanceof ImageView) & (data instanceof Bitmap))
		{
			((ImageView) view).setImageBitmap((Bitmap) data);
			return true;
		} else
		{
			// Returning false hands the value to SimpleAdapter's default binding, e.g. text for a
			// TextView.
			return false;
		}
	}
}
