// Stand-in for everything.me's overscroll-decor OverScrollDecoratorHelper (not served): the framework's over-scroll glow.
package me.everything.android.ui.overscroll;

import android.view.View;
import android.widget.ScrollView;

import com.android.internal.widget.RecyclerView;

/**
 * Turns on the framework's edge effect, shown whenever the list or scroll view is pulled past its end.
 */
public class OverScrollDecoratorHelper {
    public static final int ORIENTATION_VERTICAL = 0;

    public static void setUpOverScroll(ScrollView scrollView) {
        scrollView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    /**
     * Orientation is ignored; the library bounces the content instead of showing a glow.
     */
    public static void setUpOverScroll(RecyclerView recyclerView, int orientation) {
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }
}
