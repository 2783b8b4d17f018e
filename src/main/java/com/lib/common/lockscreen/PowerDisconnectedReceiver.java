package com.lib.common.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Hides the charging icon of the lock overlay when the power source is unplugged.
 */
class PowerDisconnectedReceiver extends BroadcastReceiver {
    private LockScreenService service;

    PowerDisconnectedReceiver(LockScreenService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Hidden on every unplug broadcast; only PowerConnectedReceiver shows it again.
        service.imgCharging.setVisibility(View.GONE);
    }
}
