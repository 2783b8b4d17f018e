package com.fenberen.iplayer.forphonex.swipebackactivity_phonex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A layout whose single child fills it and can be dragged away from the drag edge: from the
 * BOTTOM the child goes up, from the TOP down, from the LEFT right, from the RIGHT left. The
 * listener hears the position while the child moves. Let go past FINISH_FACTOR of the layout's
 * size, the child slides out and the listener's onViewRemove is called; let go before that, it
 * slides back.
 */
public class SwipeBackLayoutLockScreenPhoneX extends ViewGroup {
    /**
     * For example, a height of 1920 means a release past 576 px removes the child.
     */
    private static final float FINISH_FACTOR = 0.3F;
    private static final int ANIMATION_DURATION = 200;
    private DragEdge dragEdge = DragEdge.TOP;
    private SwipeBackListener swipeBackListener;
    private int touchSlop;
    private float downX, downY;
    private boolean dragging;

    public SwipeBackLayoutLockScreenPhoneX(Context context) {
        super(context);
        // This is the only constructor, so the layout is made in code, not inflated from XML.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
    }

    public void setOnSwipeBackListener(SwipeBackListener swipeBackListener) {
        this.swipeBackListener = swipeBackListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The given sizes are taken whatever the spec mode, and the child is made exactly as big.
        setMeasuredDimension(width, height);
        if (getChildCount() > 0) {
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() > 0) {
            // The child is always laid out at rest. Dragging moves it by translation, so a new
            // layout pass does not undo a drag.
            getChildAt(0).layout(0, 0, r - l, b - t);
        }
    }

    /**
     * Takes the touch from the child once the finger has moved more than the touch slop away from
     * the edge, and more along the drag than across it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true once dragging starts sends the child a CANCEL, and the rest of the
        // gesture comes to onTouchEvent.
        return handleTouch(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handleTouch(event);
        // Always true, so a DOWN that no child took still brings the rest of the gesture here.
        return true;
    }

    private boolean handleTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                boolean vertical = dragEdge == DragEdge.TOP || dragEdge == DragEdge.BOTTOM;
                // Distance moved away from the edge, negative when moving towards it.
                float along = vertical ? dy : dx;
                if (dragEdge == DragEdge.BOTTOM || dragEdge == DragEdge.RIGHT) {
                    along = -along;
                }
                // Both tests must pass: beyond the slop, and more along the drag axis than across
                // it. Once set, dragging lasts until UP or CANCEL.
                if (!dragging && along > touchSlop && along > Math.abs(vertical ? dx : dy)) {
                    dragging = true;
                }
                if (dragging) {
                    // Clamped, so moving back past the starting point holds the child at 0, and it
                    // never goes beyond the layout's size.
                    moveChild(Math.max(0, Math.min(dragRange(), along)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    release();
                }
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    private int dragRange() {
        return dragEdge == DragEdge.TOP || dragEdge == DragEdge.BOTTOM ? getHeight() : getWidth();
    }

    /**
     * Puts the child offset from its place, away from the drag edge, and tells the listener.
     */
    private void moveChild(float offset) {
        View child = getChildAt(0);
        switch (dragEdge) {
            case TOP:
                child.setTranslationY(offset);
                break;
            case BOTTOM:
                child.setTranslationY(-offset);
                break;
            case LEFT:
                child.setTranslationX(offset);
                break;
            case RIGHT:
                child.setTranslationX(-offset);
                break;
        }
        if (swipeBackListener != null) {
            float finishAnchor = dragRange() * FINISH_FACTOR;
            // For example, height 2000 and offset 300 give an anchor of 600, so 0.5 and 0.15.
            swipeBackListener.onViewPositionChanged(offset / finishAnchor, offset / dragRange());
        }
    }

    /**
     * Slides the child out and removes it when it was let go past the finish anchor, else slides
     * it back.
     */
    private void release() {
        View child = getChildAt(0);
        float offset = Math.abs(dragEdge == DragEdge.TOP || dragEdge == DragEdge.BOTTOM
                ? child.getTranslationY() : child.getTranslationX());
        // Uses the same anchor as moveChild's fractionAnchor, so a fractionAnchor of 1 or more at
        // release means removal.
        final boolean remove = offset >= dragRange() * FINISH_FACTOR;
        // The slide runs from the current offset to the full size or to 0, always in 200 ms
        // whatever the distance.
        ValueAnimator animator = ValueAnimator.ofFloat(offset, remove ? dragRange() : 0);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame goes through moveChild, so the listener also hears the slide.
                moveChild((Float) animation.getAnimatedValue());
            }
        });
        if (remove) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (swipeBackListener != null) {
                        // The layout itself removes nothing. The child stays translated out of
                        // view, and the listener decides what follows.
                        swipeBackListener.onViewRemove();
                    }
                }
            });
        }
        animator.start();
    }

    public enum DragEdge {
        LEFT, TOP, RIGHT, BOTTOM
    }

    /**
     * fractionAnchor is the offset over the finish anchor (1 and more means a release removes the
     * child), fractionScreen the offset over the layout's size.
     */
    public interface SwipeBackListener {
        void onViewPositionChanged(float fractionAnchor, float fractionScreen);

        void onViewRemove();
    }
}
