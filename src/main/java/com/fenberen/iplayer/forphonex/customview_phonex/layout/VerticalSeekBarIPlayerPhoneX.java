package com.fenberen.iplayer.forphonex.customview_phonex.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar standing upright: it is measured and laid out as a horizontal one with width and
 * height swapped, drawn turned a quarter to the left, so progress 0 is at the bottom and max at
 * the top. A finger's height sets the progress, which tells the change listener.
 */
public class VerticalSeekBarIPlayerPhoneX extends SeekBar {

    public VerticalSeekBarIPlayerPhoneX(Context context) {
        super(context);
    }

    public VerticalSeekBarIPlayerPhoneX(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBarIPlayerPhoneX(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The super call sees width and height swapped, so its track runs along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The bar is measured as a horizontal one with the specs swapped, then the measured sizes
        // are swapped back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas c) {
        // Rotating by -90 turns the drawing counter-clockwise and out of view above. Translating
        // by -getHeight() brings it back, with the horizontal start at the bottom.
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    @Override
    public synchronized void setProgress(int progress) {
        // SeekBar places its thumb for a horizontal bar; placing it again with the sizes swapped
        // keeps the thumb on the progress after a change from code.
        super.setProgress(progress);
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled bar takes no touches, so they go to its parent.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A drag on the bar is not taken over by a scrolling parent.
                getParent().requestDisallowInterceptTouchEvent(true);
            // DOWN falls through to here, so the first touch already sets the progress.
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The bottom edge is 0 and the top edge is max; setProgress tells the listener.
                float fraction = 1F - event.getY() / getHeight();
                // For example, max 100 with the finger a quarter of the height from the top gives
                // 0.75, so progress 75. The value is truncated, not rounded.
                setProgress((int) (getMax() * Math.max(0F, Math.min(1F, fraction))));
                break;
            default:
                break;
        }
        return true;
    }
}
