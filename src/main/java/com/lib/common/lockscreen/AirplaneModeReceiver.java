package com.lib.common.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Shows the plane icon of the lock overlay while airplane mode is on, as told by the "state" extra
 * of ACTION_AIRPLANE_MODE_CHANGED.
 */
class AirplaneModeReceiver extends BroadcastReceiver {
    private LockScreenService service;

    AirplaneModeReceiver(LockScreenService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra counts as off and hides the icon.
        boolean on = intent.getBooleanExtra("state", false);
        service.imgPlane.setVisibility(on ? View.VISIBLE : View.GONE);
    }
}
