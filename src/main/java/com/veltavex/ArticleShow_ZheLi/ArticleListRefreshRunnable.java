/*
 * Background job that reloads the page items, sets isLoading, and sends message 4 so the handler
 * rebuilds the list and refreshes ads.
 */
package com.veltavex.ArticleShow_ZheLi;

// 刷新当前文章列表的自定义线程对象的定义
final class ArticleListRefreshRunnable implements Runnable
{
    private ArticleList activity;

    ArticleListRefreshRunnable(ArticleList activity)
    {
        this.activity=activity;
    }
    public final void run()
    {
        activity.loadPageItems();
        activity.isLoading=true;
        activity.uiHandler.sendEmptyMessage(4);
    }
}
