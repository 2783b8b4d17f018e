// Stand-in for the Android support library's AppCompatActivity: a plain framework Activity with a support fragment manager.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

/**
 * Kept apart from FragmentActivity so that Glide takes its plain Activity path.
 */
public class AppCompatActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        // A new wrapper each call, unlike the library's single manager.
        return new FragmentManager(getFragmentManager());
    }
}
