/*
 * Background job that extracts the data file into Settings.databasePath and counts the pages. It
 * then sends message 1, so the UI thread shows the saved page.
 */
package com.veltavex.ArticleShow_ZheLi;

// 提取数据文件并获得栏目文章数目
final class ArticleListLoadRunnable implements Runnable
{
    private ArticleList activity;
    ArticleListLoadRunnable(ArticleList activity)
    {
        this.activity=activity;
    }
    
    public final void run()
    {
        Settings.databasePath =ResourceExtractor.extractDataFile(activity.getResources());
        // 计算栏目包含的文章数目
        activity.countPages();
        // 发送Msg给主线程重设UI
        activity.uiHandler.sendEmptyMessage(1);
    }
}
