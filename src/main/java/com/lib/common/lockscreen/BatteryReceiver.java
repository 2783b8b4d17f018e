package com.lib.common.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;

/**
 * Shows the battery level of ACTION_BATTERY_CHANGED on the lock overlay: the percentage text and
 * the four battery bars.
 */
class BatteryReceiver extends BroadcastReceiver {
    private LockScreenService service;

    BatteryReceiver(LockScreenService service) {
        this.service = service;
    }

    /**
     * Number of bars shown for a level in percent: one bar per started quarter. Example: 0 gives
     * 0 bars, 1-25 gives 1, 26-50 gives 2, 51-75 gives 3, 76-100 gives 4.
     */
    static int bars(int level) {
        // Adding 24 before the integer division rounds up. Example: 26 gives 50 / 25 = 2 bars, 25
        // gives 49 / 25 = 1.
        return (level + 24) / 25;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Multiplying before dividing keeps the integer percentage exact. Example: level 37 of
        // scale 50 gives 3700 / 50 = 74%. A missing scale reads the level as a percent, and a
        // missing level shows 0%.
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        service.txtBattery.setText(level + "%");
        int bars = bars(level);
        // INVISIBLE rather than GONE keeps each bar's slot, so the remaining bars do not shift.
        service.imgBatt1.setVisibility(bars >= 1 ? View.VISIBLE : View.INVISIBLE);
        service.imgBatt2.setVisibility(bars >= 2 ? View.VISIBLE : View.INVISIBLE);
        service.imgBatt3.setVisibility(bars >= 3 ? View.VISIBLE : View.INVISIBLE);
        service.imgBatt4.setVisibility(bars >= 4 ? View.VISIBLE : View.INVISIBLE);
    }
}
