/*
 * Handles the sleep-mode broadcast by starting ServiceMediaIPlayerPhoneX with the stopforeground
 * action. It then stores 0 as the sleep mode through SharePreSongManagerIPlayerPhoneX, so the
 * saved setting is cleared once the service has been asked to leave the foreground.
 */
package com.fenberen.iplayer.forphonex.broadcast_phonex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenberen.iplayer.forphonex.manager_phonex.SharePreSongManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.service_phonex.ServiceMediaIPlayerPhoneX;

public class SleepModeBroadReceiverPhoneX extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent(context, ServiceMediaIPlayerPhoneX.class);
        serviceIntent.setAction("com.fenberen.iplayer.forphonex.stopforeground");
        context.startService(serviceIntent);
        SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(context).putSleepMode(context, 0);
    }

}
