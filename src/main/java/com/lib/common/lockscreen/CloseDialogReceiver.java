package com.lib.common.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On ACTION_CLOSE_SYSTEM_DIALOGS (home, recent apps, a system dialog closing) hides the system bars
 * again, so the lock overlay stays full screen.
 */
class CloseDialogReceiver extends BroadcastReceiver {
    private LockScreenService service;

    CloseDialogReceiver(LockScreenService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs on every such broadcast, whatever caused it.
        service.hideSystemUi();
    }
}
