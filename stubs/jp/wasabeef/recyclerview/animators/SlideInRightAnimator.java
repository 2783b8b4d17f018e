// Stand-in for wasabeef's recyclerview-animators SlideInRightAnimator (2.x not served): added rows slide in from the right.
package jp.wasabeef.recyclerview.animators;

import android.view.View;

/**
 * The slide-in animator with added rows coming from the right edge.
 */
public class SlideInRightAnimator extends SlideInLeftAnimator {

    @Override
    protected float startX(View view) {
        return view.getRootView().getWidth();
    }
}
