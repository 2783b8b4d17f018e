// Stand-in for the Android support library's GridLayoutManager: hands on to the framework's internal GridLayoutManager.
package android.support.v7.widget;

import android.content.Context;

/**
 * A vertical grid layout.
 */
public class GridLayoutManager extends com.android.internal.widget.GridLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
