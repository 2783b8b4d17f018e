// Stand-in for the Android support library's MotionEventCompat: hands on to the framework's MotionEvent.
package android.support.v4.view;

import android.view.MotionEvent;

/**
 * Motion event helpers.
 */
public class MotionEventCompat {

    public static int getActionMasked(MotionEvent event) {
        return event.getActionMasked();
    }
}
