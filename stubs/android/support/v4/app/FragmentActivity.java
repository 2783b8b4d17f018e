// Stand-in for the Android support library's FragmentActivity: exists because Glide's bytecode tests for it.
package android.support.v4.app;

import android.app.Activity;

/**
 * An activity whose support fragment manager wraps the framework one.
 */
public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
