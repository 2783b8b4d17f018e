package com.lib.common.lockscreen;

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
        // The 0 argument is passed as it stands, and the pages are refreshed only after this call.
        MainLock.access$2500(this.lockScreen, 0);
        this.lockScreen.updatePages();
    }
}
