// Stand-in for me.yokeyword's SwipeBackFragment (not served anywhere reachable): a drag from the left edge closes the fragment.
package me.yokeyword.swipebackfragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * attachToSwipeBack wraps the fragment's view in a layout that follows a drag starting at its left edge; let go past
 * a third of the width, the view slides out and the fragment's back-stack entry is popped, else it slides back into place.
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
        private float downX;
        private boolean dragging;

        SwipeBackLayout(Context context) {
            super(context);
            edge = EDGE_DP * context.getResources().getDisplayMetrics().density;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                dragging = downX <= edge;
            }
            return dragging || super.onInterceptTouchEvent(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!dragging) {
                return super.onTouchEvent(event);
            }
            final View content = getChildAt(0);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    content.setTranslationX(Math.max(0, event.getX() - downX));
                    break;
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
