// Stand-in for the maker's com.lib.common.Ki_Aaaaaaaaaa (absent from the tree): starts the library's lock-screen service.
package com.lib.common;

import android.content.Context;
import android.content.Intent;

import com.lib.common.lockscreen.LockScreenService;

/**
 * The library's entry point, called once by the app's main activity.
 */
public class Ki_Aaaaaaaaaa {
    private final Context context;

    public Ki_Aaaaaaaaaa(Context context) {
        this.context = context;
    }

    public void ki_a() {
        context.startService(new Intent(context, LockScreenService.class));
    }
}
