// Stand-in for the Android support design library's AppBarLayout: a vertical LinearLayout that collapses as the list beside it scrolls.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Without a CoordinatorLayout the bar follows the first RecyclerView among its siblings: it moves up by as much as
 * the list has scrolled, at most its total scroll range, and reports that offset (0 or negative) to its listeners.
 * Laid over the list in a FrameLayout (the list padded at the top by the bar's height, clipToPadding false) the bar
 * and the rows move together.
 */
public class AppBarLayout extends LinearLayout {
    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();
    private int offset;

    private final com.android.internal.widget.RecyclerView.OnScrollListener scrollListener =
            new com.android.internal.widget.RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(com.android.internal.widget.RecyclerView recyclerView, int dx, int dy) {
                    setOffset(-Math.min(recyclerView.computeVerticalScrollOffset(), getTotalScrollRange()));
                }
            };

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }

    /**
     * The height the children give up when collapsed: each child's height above its minimum height.
     */
    public int getTotalScrollRange() {
        // Every child counts here whatever its layout_scrollFlags; the library's AppBarLayout
        // counts only children flagged to scroll, stopping at the first that is not.
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            range += Math.max(0, child.getHeight() - child.getMinimumHeight());
        }
        return range;
    }

    private void setOffset(int newOffset) {
        if (newOffset == offset) {
            return;
        }
        offset = newOffset;
        setTranslationY(offset);
        for (OnOffsetChangedListener listener : listeners) {
            listener.onOffsetChanged(this, offset);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof com.android.internal.widget.RecyclerView) {
                    ((com.android.internal.widget.RecyclerView) parent.getChildAt(i)).addOnScrollListener(scrollListener);
                    return;
                }
            }
        }
    }

    /**
     * Told each time the bar's vertical offset changes.
     */
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
