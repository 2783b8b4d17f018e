package com.lib.common.lockscreen;

import android.support.v4.view.ViewPager;

/**
 * Runnable posted to reset the lock screen and then refresh its pages.
 */
final class DelayedResetTask implements Runnable {
    private MainLock lockScreen;

    DelayedResetTask(MainLock lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public final void run() {
        // The pages are refreshed only after the scroll state is back to idle.
        this.lockScreen.setScrollState(ViewPager.SCROLL_STATE_IDLE);
        this.lockScreen.updatePages();
    }
}
