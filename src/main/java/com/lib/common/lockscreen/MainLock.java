package com.lib.common.lockscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * A horizontal pager: one full-size page per adapter item, side by side, scrolled so that the
 * current page fills the view. Only the members DelayedResetTask and PagerAccessibilityDelegate
 * use are written.
 */
public class MainLock extends ViewGroup {
    Adapter adapter;
    int currentPage;
    private int scrollState;

    public MainLock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    Adapter getAdapter() {
        return adapter;
    }

    /**
     * Sets the scroll state (0 = idle).
     */
    void setScrollState(int state) {
        // Only stored; nothing in this class reads scrollState.
        scrollState = state;
    }

    void setCurrentPage(int page) {
        currentPage = page;
        updatePages();
    }

    /**
     * Rebuilds one child view per adapter item and lays them out again around the current page.
     */
    void updatePages() {
        // Every child is rebuilt. getView gets no convertView, so nothing is reused, and the cost
        // grows with the adapter count on each page change.
        removeAllViews();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addView(adapter.getView(i, null, this));
            }
        }
        requestLayout();
    }

    /**
     * Backward (direction < 0) while a page lies before the current one, forward while one lies
     * after it.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        int count = adapter == null ? 0 : adapter.getCount();
        // An empty or missing adapter gives count 0, so neither direction can scroll from page 0.
        return direction < 0 ? currentPage > 0 : currentPage < count - 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every page is measured to exactly the pager's own size, whatever its layout params ask.
        measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Page i spans i * width to (i + 1) * width. Example: at width 1080, page 2 covers
            // 2160..3240.
            child.layout(i * width, 0, (i + 1) * width, b - t);
        }
        // Scrolling by currentPage * width brings the current page into the viewport. Example:
        // page 2 at width 1080 scrolls to x = 2160.
        scrollTo(currentPage * width, 0);
    }
}
