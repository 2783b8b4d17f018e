package com.lib.common.lockscreen;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

/**
 * Refreshes the carrier text of the lock overlay whenever the signal strength changes.
 */
class SimStateListener extends PhoneStateListener {
    private LockScreenService service;

    SimStateListener(LockScreenService service) {
        this.service = service;
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        // Uses the same rule as the call-state listener, so both refresh paths give the same text.
        PhoneSignalListener.showOperatorName(service);
    }
}
