package com.fenberen.iplayer.forphonex.customview_phonex.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.FontUntilIPlayerPhoneX;

/**
 * The A-Z index beside the song list: "#" and A to Z drawn top to bottom, each in an equal slot of
 * the height. A touch or a drag reports the letter under the finger, once each time it changes.
 */
public class SideBarIPlayerPhoneX extends View {
    /**
     * '#' comes first, then A to Z. The strings are what the listener receives.
     */
    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private Paint paint;
    private int choose = -1;
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public SideBarIPlayerPhoneX(Context context) {
        super(context);
        init();
    }

    public SideBarIPlayerPhoneX(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SideBarIPlayerPhoneX(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(FontUntilIPlayerPhoneX.MEDIUM_FONT);
        paint.setTextAlign(Paint.Align.CENTER);
        // The colour is read only once, when the view is created.
        paint.setColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = (float) getHeight() / LETTERS.length;
        // The text is sized to the slot, so the whole alphabet always fits the view's height.
        paint.setTextSize(Math.min(slot * 0.8F, getWidth() * 0.8F));
        for (int i = 0; i < LETTERS.length; i++) {
            // Baseline placed so the glyph sits in the middle of its slot.
            float y = slot * i + slot / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2F, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The letter under the finger; a finger above or below the view keeps the end one.
                int index = (int) (event.getY() / getHeight() * LETTERS.length);
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                if (index != choose) {
                    choose = index;
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                }
                return true;
            default:
                // The next touch reports its letter again, even the same one.
                choose = -1;
                return true;
        }
    }

    /**
     * Told the letter under the finger when a touch on the bar starts or moves to another letter.
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
