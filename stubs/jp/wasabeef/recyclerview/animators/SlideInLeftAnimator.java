// Stand-in for wasabeef's recyclerview-animators SlideInLeftAnimator (2.x not served): added rows slide in from the left.
package jp.wasabeef.recyclerview.animators;

import android.animation.ObjectAnimator;
import android.view.View;

import com.android.internal.widget.DefaultItemAnimator;
import com.android.internal.widget.RecyclerView;

/**
 * The framework's default item animator, whose added rows also slide in from the left edge while they fade in.
 */
public class SlideInLeftAnimator extends DefaultItemAnimator {

    /**
     * Removed rows only fade here; the library also slides them out to the left.
     */
    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, startX(view), 0).setDuration(getAddDuration()).start();
        return super.animateAdd(holder);
    }

    /**
     * Where an added row starts: one row width off the left edge.
     */
    protected float startX(View view) {
        return -view.getRootView().getWidth();
    }
}
