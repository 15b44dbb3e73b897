/*
 * Stores the picked colour as a decimal string under prefKeyPrefix + "_Word_Color", then sets a
 * fresh ArticleListAdapter so the list redraws with it.
 */
package com.veltavex.ArticleShow_ZheLi;

final class ColorPickListener implements ColorPickListener2
{
    private ArticleList activity;
    ColorPickListener(ArticleList activity)
    {
        this.activity=activity;
    }

    // 颜色选取框的颜色选取事件的方法实现
    public final void onColorPicked(int color)
    {
        // 写入选择的颜色
        AppUtils.putPref(activity.getApplicationContext(),this.activity.prefKeyPrefix + "_Word_Color", color+"");
        // 刷新文章列表
        activity.articleListView.setAdapter(new ArticleListAdapter(activity));
    }
}
