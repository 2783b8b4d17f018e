package com.lib.common.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;

/**
 * Reads the carrier name and the charging state of the device.
 */
public class DeviceInfoHelper {

    /**
     * Returns the name of the network operator, or "" when there is none (no SIM, no service).
     */
    public static String getOperatorName(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The null check keeps the "" contract, so callers can test for no operator without a null
        // check.
        String name = telephonyManager.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    /**
     * Reads the sticky battery broadcast: true while the battery is charging or full, or while a
     * power source is plugged in. False when no battery state has been broadcast yet.
     */
    public static boolean isCharging(Context context) {
        // With a null receiver nothing is registered. The call only returns the last sticky
        // ACTION_BATTERY_CHANGED intent, or null if none was sent yet.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return false;
        }
        // -1 matches no status constant, so a missing extra leaves only the plugged test to
        // decide.
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL
                || battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }
}
