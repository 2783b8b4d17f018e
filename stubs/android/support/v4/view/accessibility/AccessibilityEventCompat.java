// Stand-in for the Android support library's AccessibilityEventCompat: the framework's event type constant.
package android.support.v4.view.accessibility;

import android.view.accessibility.AccessibilityEvent;

/**
 * Accessibility event constants.
 */
public class AccessibilityEventCompat {
    public static final int TYPE_VIEW_SCROLLED = AccessibilityEvent.TYPE_VIEW_SCROLLED;
}
