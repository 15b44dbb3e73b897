/*
 * Feeds the article list's shared articleItems collection into a list view, one row per map. The
 * constructor picks the title colour once and stores it in the static Settings.wordColor, which
 * getView reads for every row.
 */
package com.veltavex.ArticleShow_ZheLi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

final class ArticleListAdapter extends BaseAdapter {
	private ArticleList articleList = null;

	public ArticleListAdapter(final ArticleList activity) {
		this.articleList = activity;
		// An empty night colour means there is no night override, so the "_Word_Color" preference
		// under the activity's key prefix is used instead.
		if(MainActivity.nightWordColor.equals("")){
			Settings.wordColor = AppUtils.getPref(activity.getApplicationContext(), activity.prefKeyPrefix+"_Word_Color");	
		}else{
		Settings.wordColor = MainActivity.nightWordColor;
		}
	}

	@Override
	public final int getCount() {
		return articleList.articleItems.size();
	}

	@Override
	public final Object getItem(final int position) {
		return articleList.articleItems.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		// The position doubles as the row id, so an id follows its slot rather than its article.
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, final ViewGroup parent) {
		// A recycled row is reused when the list offers one; only a null convertView triggers
		// inflation.
		if (convertView == null) {
			convertView = LinearLayout.inflate(articleList.getApplicationContext(), R.layout.article_list_item, null);
		}

		@SuppressWarnings("unchecked")
		HashMap<String,Object> thisItem = (HashMap<String, Object>) articleList.articleItems.get(position);		

		TextView title = (TextView)convertView.findViewById(R.id.ebook_list_item_title);

		// The colour is kept as the decimal string of an int colour. An empty string leaves the
		// layout's default colour, and a non-numeric value throws NumberFormatException here.
		if (!Settings.wordColor.equals("")) {
			title.setTextColor(Integer.parseInt(Settings.wordColor));
		}
		// Concatenating with "" turns a missing key into the text "null" instead of failing.
		title.setText(""+thisItem.get("title"));

		TextView idText = (TextView)convertView.findViewById(R.id.article_list_item_id);
		idText.setText(""+thisItem.get("id"));
		
		TextView titleNum = (TextView)convertView.findViewById(R.id.ebook_list_item_titleNum);
		titleNum.setText(""+thisItem.get("titleNum"));
		
		TextView smalltitle = (TextView)convertView.findViewById(R.id.ebook_list_item_smalltitle);
		smalltitle.setText(""+thisItem.get("smalltitle"));

		return convertView;
	}
}
