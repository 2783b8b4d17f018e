// Stand-in for the Android support design library's CollapsingToolbarLayout: a FrameLayout that the AppBarLayout stand-in moves.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the collapsing header; set android:minHeight to the part that stays when collapsed.
 */
public class CollapsingToolbarLayout extends FrameLayout {

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
