// Stand-in for the Android support library's FragmentActivity: exists because Glide's bytecode tests for it.
package android.support.v4.app;

import android.app.Activity;

/**
 * Only the type is needed: no activity of the app is one.
 */
public class FragmentActivity extends Activity {
}
