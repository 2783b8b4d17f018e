// Stand-in for the Android support library's AccessibilityNodeInfoCompat: hands on to the framework's AccessibilityNodeInfo.
package android.support.v4.view.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * A framework node info under the support type; nothing in the app creates one, so whoever hands one in wraps it.
 */
public abstract class AccessibilityNodeInfoCompat {
    public static final int ACTION_SCROLL_FORWARD = 0x1000;
    public static final int ACTION_SCROLL_BACKWARD = 0x2000;

    public abstract AccessibilityNodeInfo unwrap();

    public void setClassName(CharSequence className) {
        unwrap().setClassName(className);
    }

    public void setScrollable(boolean scrollable) {
        unwrap().setScrollable(scrollable);
    }

    public void addAction(int action) {
        unwrap().addAction(action);
    }
}
