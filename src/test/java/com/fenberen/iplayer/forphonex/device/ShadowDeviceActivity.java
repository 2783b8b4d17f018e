// Stand-in for the system's Back on an activity: Robolectric's activity shadow answers onBackPressed
// with finish(), while a device first pops the activity's fragment back stack, as Activity does.
package com.fenberen.iplayer.forphonex.device;

import android.app.Activity;
import android.app.FragmentManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(Activity.class)
public class ShadowDeviceActivity extends ShadowActivity {

    @Implementation
    protected void onBackPressed() {
        FragmentManager fragments = realActivity.getFragmentManager();
        // Popping once state is saved throws, so then the activity finishes, as it does with an
        // empty back stack.
        if (!fragments.isStateSaved() && fragments.popBackStackImmediate()) {
            return;
        }
        realActivity.finish();
    }
}
