// Stand-in for me.yokeyword's SwipeBackFragment (not served anywhere reachable): a drag from the left edge closes the fragment.
package me.yokeyword.swipebackfragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * attachToSwipeBack wraps the fragment's view in a layout that follows a drag starting at its left edge, once the finger
 * has moved right past the touch slop (a tap there reaches the view under it); let go past a third of the width, the
 * view slides out and the fragment's back-stack entry is popped, else it slides back into place.
 */
public class SwipeBackFragment extends Fragment {
    private static final int EDGE_DP = 20;

    protected View attachToSwipeBack(View view) {
        SwipeBackLayout layout = new SwipeBackLayout(view.getContext());
        layout.addView(view);
        return layout;
    }

    private class SwipeBackLayout extends FrameLayout {
        private final float edge;
        private final int touchSlop;
        private float downX;
        private boolean fromEdge;
        private boolean dragging;

        SwipeBackLayout(Context context) {
            super(context);
            edge = EDGE_DP * context.getResources().getDisplayMetrics().density;
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        /**
         * Follows the gesture: true once a down within the edge has moved right past the touch slop.
         */
        private boolean startsDrag(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                fromEdge = downX <= edge;
                dragging = false;
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && fromEdge) {
                dragging = dragging || event.getX() - downX > touchSlop;
            }
            return dragging;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return startsDrag(event) || super.onInterceptTouchEvent(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!startsDrag(event)) {
                // Kept from a down within the edge that no child took, so a drag from there can still start.
                return fromEdge || super.onTouchEvent(event);
            }
            final View content = getChildAt(0);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    content.setTranslationX(Math.max(0, event.getX() - downX));
                    break;
                // The library drags with ViewDragHelper and also closes on a fast rightward fling;
                // here only the distance counts.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    if (content.getTranslationX() > getWidth() / 3f) {
                        content.animate().translationX(getWidth()).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                getFragmentManager().popBackStack();
                            }
                        });
                    } else {
                        content.animate().translationX(0).setListener(null);
                    }
                    break;
            }
            return true;
        }
    }
}
