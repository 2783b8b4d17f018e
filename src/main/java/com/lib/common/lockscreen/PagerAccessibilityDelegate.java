/*
 * Makes the MainLock pager present itself to accessibility services as a ViewPager. It reports
 * itself as scrollable only when there is more than one page, and its scroll events carry the page
 * count and current page. The forward and backward scroll actions move currentPage by one, after
 * checking that MainLock can scroll that way.
 */
package com.lib.common.lockscreen;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.accessibility.AccessibilityEventCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.view.accessibility.AccessibilityRecordCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

final class PagerAccessibilityDelegate extends AccessibilityDelegateCompat {
    private MainLock lockScreen;

    PagerAccessibilityDelegate(MainLock lockScreen) {
        this.lockScreen = lockScreen;
    }

    /**
     * A null adapter, or one with zero or one page, counts as not scrollable.
     */
    private boolean hasMultiplePages() {
        return this.lockScreen.getAdapter() != null && this.lockScreen.getAdapter().getCount() > 1;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        accessibilityEvent.setClassName(ViewPager.class.getName());
        AccessibilityRecordCompat record = AccessibilityEventCompat.asRecord(accessibilityEvent);
        record.setScrollable(hasMultiplePages());
        // Only scroll events get item details, with the current page given as both the first and
        // the last index.
        if (accessibilityEvent.getEventType() == AccessibilityEventCompat.TYPE_VIEW_SCROLLED && this.lockScreen.getAdapter() != null) {
            record.setItemCount(this.lockScreen.getAdapter().getCount());
            record.setFromIndex(this.lockScreen.currentPage);
            record.setToIndex(this.lockScreen.currentPage);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        accessibilityNodeInfoCompat.setClassName(ViewPager.class.getName());
        accessibilityNodeInfoCompat.setScrollable(hasMultiplePages());
        // Direction 1 checks for a page to the right and -1 for one to the left, so each action is
        // offered only when that move is possible.
        if (this.lockScreen.canScrollHorizontally(1)) {
            accessibilityNodeInfoCompat.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
        }
        if (this.lockScreen.canScrollHorizontally(-1)) {
            accessibilityNodeInfoCompat.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        // The base delegate gets the first chance, so any standard action it handles returns true
        // before the scroll cases are tried.
        if (super.performAccessibilityAction(view, action, bundle)) {
            return true;
        }
        switch (action) {
            case AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD:
                if (!this.lockScreen.canScrollHorizontally(-1)) {
                    return false;
                }
                // On page 2 this requests page 1. When canScrollHorizontally(-1) is false, the
                // check above returns false and the page is left unchanged.
                this.lockScreen.setCurrentPage(this.lockScreen.currentPage - 1);
                return true;
            case AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD:
                if (!this.lockScreen.canScrollHorizontally(1)) {
                    return false;
                }
                this.lockScreen.setCurrentPage(this.lockScreen.currentPage + 1);
                return true;
            default:
                return false;
        }
    }
}
