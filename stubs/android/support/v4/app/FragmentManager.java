// Stand-in for the Android support library's FragmentManager: hands on to the framework's FragmentManager.
package android.support.v4.app;

/**
 * Wraps the activity's framework fragment manager.
 */
public class FragmentManager {
    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    public Fragment findFragmentByTag(String tag) {
        return (Fragment) manager.findFragmentByTag(tag);
    }

    public int getBackStackEntryCount() {
        return manager.getBackStackEntryCount();
    }
}
