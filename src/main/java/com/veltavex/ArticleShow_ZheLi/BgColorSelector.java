/*
 * Applies a picked background colour to the article list. It clears the stored background file
 * path under the activity's key prefix, saves the colour as a decimal string, then reapplies the
 * background to the root layout.
 */
package com.veltavex.ArticleShow_ZheLi;

import android.widget.RelativeLayout;

final class BgColorSelector implements ColorPickListener2 {
	private ArticleList articleList = null;
	
	BgColorSelector(final ArticleList activity)
	{
		this.articleList = activity;
	}
	
	@Override
	public final void onColorPicked(int color) {
		AppUtils.putPref(articleList.getApplicationContext(), articleList.prefKeyPrefix+"_"+File_Select.BG_FILE_PATH_KEY, "");
		AppUtils.putPref(articleList.getApplicationContext(), articleList.prefKeyPrefix+"_BG_Color", color + "");
		AppUtils.applyActivityBackground(articleList, (RelativeLayout)articleList.findViewById(R.id.mainpage_root));
	}
}
