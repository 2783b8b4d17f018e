package com.lib.common.lockscreen;

import android.content.Context;
import android.telephony.PhoneStateListener;

import com.lib.common.R;
import com.lib.common.device.DeviceInfoHelper;

/**
 * Refreshes the carrier text of the lock overlay whenever the call state changes.
 */
class PhoneSignalListener extends PhoneStateListener {
    private LockScreenService service;

    PhoneSignalListener(LockScreenService service) {
        this.service = service;
    }

    /**
     * Sets the carrier text by the rule LockScreenService.onCreate uses: "no SIM" text when there
     * is no live operator, else the name saved in preferences_data/name_mobiphone, or the live
     * operator name when none is saved.
     */
    static void showOperatorName(LockScreenService service) {
        String operator = DeviceInfoHelper.getOperatorName(service);
        // The default is the live operator name, so with nothing saved, saved equals operator.
        String saved = service.getSharedPreferences("preferences_data", Context.MODE_PRIVATE)
                .getString("name_mobiphone", operator);
        // No live operator shows the "no SIM" text even if a name is saved.
        if (operator.equalsIgnoreCase("")) {
            service.txtMobile.setText(service.getResources().getString(R.string.no_sim));
        } else if (saved.equalsIgnoreCase("")) {
            service.txtMobile.setText(operator);
        } else {
            service.txtMobile.setText(saved);
        }
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        showOperatorName(service);
    }
}
