/*
 * Works out which list page holds a given article and opens the article list there. When the
 * dialog button is pressed, it counts the articles up to and including that id, turns the count
 * into a page number, and saves that page number as a preference keyed by type. It then hands
 * control to MainActivity.openArticleList.
 */
package com.veltavex.ArticleShow_ZheLi;

import android.content.DialogInterface;

final class PageNumberClickListener implements DialogInterface.OnClickListener {
    private MainActivity activity;
    private final String articleId;
    private final String typeId;

    /**
     * The second argument is the type id and the third the article id. Both must parse as
     * integers, or onClick throws NumberFormatException.
     */
    PageNumberClickListener(MainActivity mainActivity, String str, String str2) {
        this.activity = mainActivity;
        this.typeId = str;
        this.articleId = str2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String whereClause;
        int tid = Integer.parseInt(this.typeId);
        // A type id of zero or less adds no filter, so all types are counted, and the page is
        // saved under "pageNum-0" or a negative key.
        if (tid > 0) {
            whereClause = " and typeid=" + tid;
        } else {
            whereClause = "";
        }
        int recordCount = Integer.parseInt(AppUtils.queryFirstString(Settings.openDatabase(this.activity.getApplicationContext()), "select count(a.id) from article a where a.id<=" + this.articleId + whereClause));
        // 30 articles per list page
        int calPageNum = recordCount % 30 == 0 ? recordCount / 30 : (recordCount / 30) + 1;
        AppUtils.putPref(this.activity.getApplicationContext(), "pageNum-" + tid, String.valueOf(calPageNum));
        this.activity.openArticleList(tid, this.articleId);
    }
}
