/*
 * Holds a busy flag for about one second. startTask sets running, then posts ResetTaskRunnable to
 * a new HandlerThread, where it clears the flag after 1000 ms. isRunning reports whether that
 * window is still open.
 */
package com.veltavex.ArticleShow_ZheLi;

import android.os.Handler;
import android.os.HandlerThread;

final class DelayedTaskRunner
{
    boolean running;
    private Runnable task;

    private MainActivity activity;
    DelayedTaskRunner(MainActivity activity)
    {
        this.activity =  activity;
        // 不在运行。
        this.running=false;
        // 延时后重设运行标志的任务
        this.task=new ResetTaskRunnable(this);
    }
    // 外界调用此方法
    public final void startTask()
    {
        running=true;
        //启动一个新的延时线程
        HandlerThread localHandlerThread = new HandlerThread("doTask");
        localHandlerThread.start();
        Handler localHandler = new Handler(localHandlerThread.getLooper());
        localHandler.postDelayed(task, 1000L);
    }
    
    public final boolean isRunning()
    {
        return this.running;
    }
}
