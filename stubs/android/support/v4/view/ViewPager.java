/*
 * Pages are built and dropped through the adapter as the current position changes, children are
 * placed by their offset from the current position, and b(int) wraps a move with listener calls.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the bundled support library's ViewPager (obfuscated names kept): a small working
 * pager. It keeps the current page and its neighbours added through the adapter, shows the current
 * one, and a horizontal swipe moves one page.
 */
public class ViewPager extends ViewGroup {
    private l adapter;
    private aa listener;
    private int current;
    private final Map<Integer, Object> pages = new HashMap<Integer, Object>();
    private float downX;
    private final int touchSlop;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Keeps the adapter; pages are added when a page is shown. */
    public void a(l adapter) {
        this.adapter = adapter;
    }

    public void a(aa listener) {
        this.listener = listener;
    }

    /** Shows the page. */
    public void a(int page) {
        current = page;
        for (int position : pages.keySet().toArray(new Integer[0])) {
            if (Math.abs(position - page) > 1) {
                adapter.a(this, position);
                pages.remove(position);
            }
        }
        for (int position = Math.max(0, page - 1); position <= Math.min(adapter.a() - 1, page + 1); position++) {
            if (!pages.containsKey(position)) {
                pages.put(position, adapter.b(this, position));
            }
        }
        requestLayout();
    }

    /** The current page. */
    public int b() {
        return current;
    }

    /** Moves to the page and tells the listener, as a settling pager does. */
    public void b(int page) {
        if (page < 0 || page >= adapter.a() || page == current) {
            return;
        }
        a(page);
        if (listener != null) {
            listener.b(2);
            listener.a(page);
            listener.b(0);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        for (Map.Entry<Integer, Object> page : pages.entrySet()) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (adapter.a(child, page.getValue())) {
                    int x = (page.getKey() - current) * width;
                    child.layout(x, 0, x + width, bottom - top);
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) > touchSlop) {
            // Unlike the support library's ViewPager, which drags pages with the finger and weighs
            // distance and fling velocity, this stub ignores moves and jumps one page once the
            // lift passes the touch slop.
            b(event.getX() < downX ? current + 1 : current - 1);
        }
        return true;
    }
}
