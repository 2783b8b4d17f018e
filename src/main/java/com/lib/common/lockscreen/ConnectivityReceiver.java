/*
 * Ignores the broadcast's extras and asks ConnectivityManager for the active network on each
 * broadcast, then shows or hides the wifi icon of the LockScreenService given at construction.
 */
package com.lib.common.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

/**
 * Shows the wifi icon of the lock overlay while the active network is a connected wifi network.
 */
class ConnectivityReceiver extends BroadcastReceiver {
    private LockScreenService service;

    ConnectivityReceiver(LockScreenService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        // No active network, a network that is still connecting, or a mobile data network all hide
        // the icon.
        boolean wifi = network != null && network.isConnected() && network.getType() == ConnectivityManager.TYPE_WIFI;
        service.imgWifi.setVisibility(wifi ? View.VISIBLE : View.GONE);
    }
}
