/*
 * Loads settings off the UI thread, then sends message 2 so MainActivityHandler applies the online
 * parameters on the UI thread.
 */
package com.veltavex.ArticleShow_ZheLi;

// 主框架加载完毕后，加载软件参数，然后发送消息给UI线程。
final class LoadDataRunnable implements Runnable
{
    private MainActivity activity;
    LoadDataRunnable(MainActivity activity)
    {
        this.activity=activity;
    }
    public final void run()
    {
        activity.loadSettings();

        // 处理在线属性的工作交给UI线程进行
        activity.uiHandler.sendEmptyMessage(2);
    }
}
