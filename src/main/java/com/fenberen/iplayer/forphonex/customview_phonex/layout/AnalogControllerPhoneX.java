package com.fenberen.iplayer.forphonex.customview_phonex.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenberen.iplayer.forphonex.utils_phonex.FontUntilIPlayerPhoneX;

/**
 * A round knob with its label under it, for the bass and 3D strengths. Progress runs 1 to 19 over a
 * 270 degree arc, from the lower left (7:30) clockwise to the lower right (4:30); the arc up to the
 * progress is drawn in the progress colour. Dragging around the centre turns it: the finger's
 * angle sets the progress and the listener is told each change. setProgress only moves the knob.
 */
public class AnalogControllerPhoneX extends View {
    /**
     * Progress 19 fills the whole arc. Progress 1 still shows 270 * 1 / 19, about 14 degrees, so
     * the arc is never empty.
     */
    private static final int MAX = 19;
    /**
     * Canvas angles run clockwise from 3 o'clock, so 135 degrees is the lower left.
     */
    private static final float START_ANGLE = 135F;
    private static final float SWEEP_ANGLE = 270F;
    private int progress = 1;
    private String label = "";
    private Paint labelPaint, knobPaint, trackPaint, progressPaint;
    private RectF oval = new RectF();
    private float centerX, centerY, radius;
    private onProgressChangedListener listener;

    public AnalogControllerPhoneX(Context context) {
        super(context);
        init();
    }

    public AnalogControllerPhoneX(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnalogControllerPhoneX(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTypeface(FontUntilIPlayerPhoneX.MEDIUM_FONT);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(Color.WHITE);
        knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        knobPaint.setColor(Color.parseColor("#3C3C3C"));
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(Color.parseColor("#8C8C8C"));
        progressPaint = new Paint(trackPaint);
        progressPaint.setColor(Color.RED);
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setColorLabel(int color) {
        labelPaint.setColor(color);
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    /**
     * Moves the knob to progress (1 to 19) without telling the listener.
     */
    public void setProgress(int progress) {
        // The value is stored as given; the drawing assumes 1 to 19.
        this.progress = progress;
        invalidate();
    }

    public void setOnProgressChangedListener(onProgressChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bottom fifth holds the label; the knob is centred in the rest.
        float knobHeight = h * 0.8F;
        labelPaint.setTextSize(h * 0.12F);
        // For example, w 200 and h 250 give knobHeight 200, radius 80 and stroke 9.6. The arc's
        // centre line is at 89.6 and its outer edge at 94.4, inside the half width of 100.
        radius = Math.min(w, knobHeight) / 2F * 0.8F;
        centerX = w / 2F;
        centerY = knobHeight / 2F;
        float stroke = radius * 0.12F;
        trackPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        float arcRadius = radius + stroke;
        oval.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        // Float arithmetic, so progress 10 sweeps 270 * 10 / 19, about 142.1 degrees.
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * progress / MAX, false, progressPaint);
        canvas.drawCircle(centerX, centerY, radius, knobPaint);
        // A dot on the knob's rim points at the progress.
        double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * progress / MAX);
        // At 0.7 of the radius, the dot stays inside the knob.
        float dotX = centerX + (float) Math.cos(angle) * radius * 0.7F;
        float dotY = centerY + (float) Math.sin(angle) * radius * 0.7F;
        canvas.drawCircle(dotX, dotY, radius * 0.1F, progressPaint);
        canvas.drawText(label, centerX, getHeight() * 0.95F, labelPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // UP, CANCEL and other actions are consumed but never change the progress.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return true;
        }
        // This stops a scrolling parent from taking the touch in the middle of a turn.
        getParent().requestDisallowInterceptTouchEvent(true);
        // Screen angle of the finger (0 at 3 o'clock, clockwise), then measured from the arc start.
        double angle = Math.toDegrees(Math.atan2(event.getY() - centerY, event.getX() - centerX));
        // atan2 gives -180 to 180, so angle - 135 can reach -315; the + 720 keeps it positive
        // before the %. A finger at 12 o'clock gives (-90 - 135 + 720) % 360 = 135, and round(135
        // / 270 * 19) = 10.
        double fromStart = (angle - START_ANGLE + 720) % 360;
        if (fromStart > SWEEP_ANGLE) {
            // In the gap at the bottom: the nearer end of the arc.
            fromStart = fromStart > (SWEEP_ANGLE + 360) / 2 ? 0 : SWEEP_ANGLE;
        }
        // Near the start the rounding gives 0; the minimum is held at 1.
        int newProgress = Math.max(1, (int) Math.round(fromStart / SWEEP_ANGLE * MAX));
        if (newProgress != progress) {
            progress = newProgress;
            invalidate();
            if (listener != null) {
                listener.onProgressChanged(progress);
            }
        }
        return true;
    }

    /**
     * Told the new progress (1 to 19) each time a drag turns the knob to another step.
     */
    public interface onProgressChangedListener {
        void onProgressChanged(int progress);
    }
}
