// Stand-in for the Android support library's v4 Fragment: the framework's android.app.Fragment under the support name.
package android.support.v4.app;

/**
 * A framework fragment; getContext, getActivity, getArguments and the life cycle come from android.app.Fragment.
 */
public class Fragment extends android.app.Fragment {
}
