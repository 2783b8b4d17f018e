/*
 * Turns presses of a wired headset's hook button into player commands for
 * ServiceMediaIPlayerPhoneX. A media-button broadcast is ignored unless the stored headset setting
 * is on. Each key-down raises a static press counter. A delayed task, queued on the first and
 * second press, reads the counter, starts the service with the matching action and resets the
 * counter.
 */
package com.fenberen.iplayer.forphonex.broadcast_phonex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;

import com.fenberen.iplayer.forphonex.manager_phonex.SharePreSongManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.service_phonex.ServiceMediaIPlayerPhoneX;

public class HeadsetBroadcastReceiverPhoneX extends BroadcastReceiver {
    /**
     * Static so the count carries across broadcasts, since each broadcast may get a new receiver
     * instance; only the delayed task sets it back to 0.
     */
    static int clickCount = 0;

    @Override
    public void onReceive(final Context context, Intent intent) {
        String intentAction = intent.getAction();
        boolean valueHeadset = SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(context).getHeadset(context);

        if (Intent.ACTION_MEDIA_BUTTON.equals(intentAction) && valueHeadset) {
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (event == null) {
                return;
            }

            int action = event.getAction();
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_HEADSETHOOK:
                    // Only key-down is counted, so a press that also delivers a key-up adds 1, not
                    // 2.
                    if (action == KeyEvent.ACTION_DOWN) {
                        clickCount += 1;
                        // With no looper argument, the Handler binds to the looper of the thread
                        // running onReceive, and the task later runs on that thread.
                        Handler handler = new Handler();
                        // After the delay, the number of presses picks the command: 1 play, 2 next, 3 previous
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                if (clickCount == 1) {
                                    Intent serviceIntent = new Intent(context, ServiceMediaIPlayerPhoneX.class);
                                    serviceIntent.setAction("com.fenberen.iplayer.forphonex.play_noti");
                                    context.startService(serviceIntent);
                                }
                                if (clickCount == 2) {
                                    Intent serviceIntent = new Intent(context, ServiceMediaIPlayerPhoneX.class);
                                    serviceIntent.setAction("com.fenberen.iplayer.forphonex.next_noti");
                                    context.startService(serviceIntent);
                                }
                                if (clickCount == 3) {
                                    Intent serviceIntent = new Intent(context, ServiceMediaIPlayerPhoneX.class);
                                    serviceIntent.setAction("com.fenberen.iplayer.forphonex.prev_noti");
                                    context.startService(serviceIntent);
                                }
                                clickCount = 0;
                            }
                        };
                        // A task is queued only on the first and second press; a third press just
                        // raises the count. Each task reads the count when it fires. For example,
                        // with presses at 0, 200 and 400 ms, the 0 ms task runs at 500 ms, sees 3,
                        // sends previous and resets the count; the 200 ms task then sees 0 and
                        // sends nothing.
                        if (clickCount == 1) {
                            handler.postDelayed(runnable, 500);
                        } else if (clickCount == 2) {
                            handler.postDelayed(runnable, 500);
                        }
                    }
                    break;
            }
        }
    }

}
