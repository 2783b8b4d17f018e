// Stand-in for the Android support library's ViewPager: hands on to the framework's internal ViewPager.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The framework's internal view pager under the support name.
 */
public class ViewPager extends com.android.internal.widget.ViewPager {

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
