// Stand-in for the Android support library's AccessibilityRecordCompat: hands on to the framework's AccessibilityRecord.
package android.support.v4.view.accessibility;

import android.view.accessibility.AccessibilityRecord;

/**
 * Wraps a framework accessibility record.
 */
public class AccessibilityRecordCompat {
    private final AccessibilityRecord record;

    AccessibilityRecordCompat(AccessibilityRecord record) {
        this.record = record;
    }

    public void setScrollable(boolean scrollable) {
        record.setScrollable(scrollable);
    }

    public void setItemCount(int itemCount) {
        record.setItemCount(itemCount);
    }

    public void setFromIndex(int fromIndex) {
        record.setFromIndex(fromIndex);
    }

    public void setToIndex(int toIndex) {
        record.setToIndex(toIndex);
    }
}
