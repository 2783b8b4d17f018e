// Stand-in for the Android support library's AccessibilityEventCompat: the framework's event type constant, and the
// event seen as its own record.
package android.support.v4.view.accessibility;

import android.view.accessibility.AccessibilityEvent;

/**
 * Accessibility event constants.
 */
public class AccessibilityEventCompat {
    public static final int TYPE_VIEW_SCROLLED = AccessibilityEvent.TYPE_VIEW_SCROLLED;

    /**
     * The event's own record: what is set on it is set on the event.
     */
    public static AccessibilityRecordCompat asRecord(AccessibilityEvent event) {
        return new AccessibilityRecordCompat(event);
    }
}
