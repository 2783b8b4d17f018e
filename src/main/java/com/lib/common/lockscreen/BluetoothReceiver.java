/*
 * Maps each adapter state broadcast onto the visibility of one icon of the LockScreenService
 * passed in at construction.
 */
package com.lib.common.lockscreen;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Shows the bluetooth icon of the lock overlay while bluetooth is on.
 */
class BluetoothReceiver extends BroadcastReceiver {
    private LockScreenService service;

    BluetoothReceiver(LockScreenService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only STATE_ON shows the icon; turning on, turning off, off or a missing extra (ERROR)
        // all hide it.
        boolean on = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON;
        service.imgBluetooth.setVisibility(on ? View.VISIBLE : View.GONE);
    }
}
