/*
 * Turns a tap on an article row into opening that article. The row's backing map is read at the
 * tapped position, and its "id" entry is passed as a string to the activity held by the handler.
 */
package com.veltavex.ArticleShow_ZheLi;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.HashMap;

final class ArticleClickListener implements AdapterView.OnItemClickListener {
	private ArticleListHandler articleListHandler = null;
	ArticleClickListener(final ArticleListHandler handler) {
		this.articleListHandler = handler;
	}

	@Override
	public final void onItemClick(final AdapterView parent, final View v, final int position, final long id) {
		ListView lv = (ListView)parent;

		@SuppressWarnings("unchecked")
		HashMap<String,Object> thisMap = (HashMap<String, Object>) lv.getItemAtPosition(position);

		String articleID = (String)thisMap.get("id");
		articleListHandler.activity.openArticle(articleID);
	}
}
