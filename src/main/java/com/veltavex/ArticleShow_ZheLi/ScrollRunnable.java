/*
 * Runnable that scrolls ShowArtContent's scrollView to x 0 and the stored vertical offset scrollY.
 */
package com.veltavex.ArticleShow_ZheLi;

// 将内容滚动到指定位置
final class ScrollRunnable implements Runnable
{
    private final int scrollY;
    private ShowArtContent content;
    ScrollRunnable(ShowArtContent content,int scrollY)
    {
        this.content=content;
        this.scrollY=scrollY;
    }
    public final void run()
    {
        content.scrollView.scrollTo(0,scrollY);
    }
}
