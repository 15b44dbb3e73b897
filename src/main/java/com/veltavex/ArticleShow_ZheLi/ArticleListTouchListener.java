/*
 * Swaps the backgrounds of the next-page and previous-page buttons between pressed and normal
 * drawables on finger down and up. Returning false leaves the event unconsumed, so the buttons'
 * click handling still runs.
 */
package com.veltavex.ArticleShow_ZheLi;

import android.view.MotionEvent;
import android.view.View;

// 按下和抬起时切换按钮背景
final class ArticleListTouchListener implements View.OnTouchListener
{
    private ArticleList activity;
    ArticleListTouchListener(ArticleList activity)
    {
        this.activity=activity;
    }
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
        switch (paramView.getId())
            {
            // Next page uses the favor drawables and up page uses the right drawables; any other
            // view id is ignored.
            case R.id.buttonNextPage:
                // 如果手指按在了上面，
                if (paramMotionEvent.getAction()==MotionEvent.ACTION_DOWN)
                    paramView.setBackgroundResource(R.drawable.favorpushbg);
                else if (paramMotionEvent.getAction()==MotionEvent.ACTION_UP)
                    paramView.setBackgroundResource(R.drawable.favorbg);
                
                break;
            case R.id.buttonUpPage:
                if (paramMotionEvent.getAction()==MotionEvent.ACTION_DOWN)
                    paramView.setBackgroundResource(R.drawable.rightpushbg);
                else if (paramMotionEvent.getAction()==MotionEvent.ACTION_UP)
                    paramView.setBackgroundResource(R.drawable.rightbg);
                break;
            default:
                break;
        }
        return false;
    }
}
