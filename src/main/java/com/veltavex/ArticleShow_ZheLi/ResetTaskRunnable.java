/*
 * Clears its DelayedTaskRunner's running flag; startTask posts it to run one second later.
 */
package com.veltavex.ArticleShow_ZheLi;

// 重置DelayedTaskRunner的运行标志
final class ResetTaskRunnable implements Runnable
{
    private DelayedTaskRunner owner;
    ResetTaskRunnable(DelayedTaskRunner runner)
    {
        this.owner=runner;
    }
    public final void run()
    {
        owner.running=false;
    }
}
