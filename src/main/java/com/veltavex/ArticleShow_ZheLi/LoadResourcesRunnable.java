/*
 * Extracts the bundled data file off the UI thread into Settings.databasePath, then sends message
 * 1 so MainActivityHandler builds the main layout.
 */
package com.veltavex.ArticleShow_ZheLi;

// 首次打开软件时，系统加载其内含的资源文件
final class LoadResourcesRunnable implements Runnable
{
    private MainActivity activity;
    LoadResourcesRunnable(MainActivity activity)
    {
        this.activity=activity;
    }
    public final void run()
    {
        //解压资源包，获得数据库访问字符串
        Settings.databasePath =ResourceExtractor.extractDataFile(activity.getResources());
        activity.uiHandler.sendEmptyMessage(1);
    }
}
