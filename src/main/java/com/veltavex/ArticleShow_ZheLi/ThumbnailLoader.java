package com.veltavex.ArticleShow_ZheLi;

import android.graphics.BitmapFactory;

import java.util.HashMap;

// Loads thumbnails for all image files.
// Scans the current file grid and for each picture item decodes a
// downsized bitmap and stores it in the item's ItemImage field.
// Notifies the UI with message 1 at every picture whose index is a
// multiple of 10, and once more when the scan completes.
final class ThumbnailLoader implements Runnable
{
	private File_Select picker;

	ThumbnailLoader(File_Select picker)
	{
		this.picker = picker;
	}

	/**
	 * Scans all grid items, decodes image files into downsized thumbnails,
	 * and notifies the UI handler along the way and once at completion.
	 */
	@Override
	public final void run()
	{
		for (int i = 0; i < picker.fileGrid.getCount(); i++)
		{
			HashMap<String, Object> item = (HashMap<String, Object>) picker.fileGrid.getItemAtPosition(i);
			picker.pendingPath = (String) item.get("ItemFilePath");
			if (item.get("type").equals("isPicture"))
			{
				try
				{
					BitmapFactory.Options options = new BitmapFactory.Options();

					options.inJustDecodeBounds = true;// 只得到图片的尺寸等信息
					BitmapFactory.decodeFile(picker.pendingPath, options); // 得到outWidth、outHeight
					options.inJustDecodeBounds = false;// 下面要使用options解码图片了
					int desiredHeight = 80;
					// Pictures narrower than 80 px get no thumbnail, and they skip the refresh
					// check below.
					if (options.outWidth < desiredHeight)
						continue;// 图片宽小于80的略过
					// Example: a 400 px tall image gives 400/80 = 5, so inSampleSize is 5. Images
					// under 80 px tall give 0, which is raised to 1.
					int scale = (int) (options.outHeight / (float) desiredHeight);// 根据屏的大小和图片大小计算出缩放比例
					if (scale <= 0)
						scale = 1;
					options.inSampleSize = scale;// 设置缩放比例

					item.put("ItemImage", BitmapFactory.decodeFile(picker.pendingPath, options));
				} catch (Exception e)
				{
				}
				// This refreshes at indices 0, 10, 20 and so on only when that item is a picture.
				// A failed decode still refreshes.
				if (i % 10 == 0)
				{
					picker.handler.sendEmptyMessage(1);
					continue;
				}

			}

		}
		picker.handler.sendEmptyMessage(1);
	}
}
