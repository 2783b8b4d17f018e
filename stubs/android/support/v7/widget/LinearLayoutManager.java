// Stand-in for the Android support library's LinearLayoutManager: hands on to the framework's internal LinearLayoutManager.
package android.support.v7.widget;

import android.content.Context;

/**
 * A vertical list layout.
 */
public class LinearLayoutManager extends com.android.internal.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context) {
        super(context);
    }
}
