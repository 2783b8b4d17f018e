package com.lib.common.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Shows the charging icon of the lock overlay when a power source is plugged in.
 */
class PowerConnectedReceiver extends BroadcastReceiver {
    private LockScreenService service;

    PowerConnectedReceiver(LockScreenService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Shown on every plug broadcast; only PowerDisconnectedReceiver hides it again.
        service.imgCharging.setVisibility(View.VISIBLE);
    }
}
