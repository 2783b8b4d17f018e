// Stand-in for the Android support library's FragmentTransaction: hands on to the framework's FragmentTransaction.
package android.support.v4.app;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.AnimationUtils;

/**
 * Wraps a framework transaction. The framework only runs property animators, so the tween ids given to
 * setCustomAnimations are not passed on: the enter tween is run here on the view of each added fragment once the
 * transaction has been carried out; exit tweens are left out, since the framework removes the view at once.
 */
public class FragmentTransaction {
    private final android.app.FragmentTransaction transaction;
    private int enterAnim;
    private Fragment added;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        enterAnim = enter;
        return this;
    }

    /**
     * popEnter and popExit are ignored, so popping the back stack runs no tween, unlike the
     * library.
     */
    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        return setCustomAnimations(enter, exit);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        transaction.add(containerViewId, fragment, tag);
        added = fragment;
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
        added = fragment;
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        transaction.remove(fragment);
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    public int commit() {
        int id = transaction.commit();
        animateEnter();
        return id;
    }

    public int commitAllowingStateLoss() {
        int id = transaction.commitAllowingStateLoss();
        animateEnter();
        return id;
    }

    /**
     * The framework carries out the commit in a message on the main looper; this one follows it, when the view exists.
     */
    private void animateEnter() {
        if (enterAnim == 0 || added == null) {
            return;
        }
        final Fragment fragment = added;
        final int anim = enterAnim;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fragment.getView() != null) {
                    fragment.getView().startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), anim));
                }
            }
        });
    }
}
