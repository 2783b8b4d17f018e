package com.lib.common.lockscreen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a blurred copy of the part of backgroundImage that lies under this view. The background is
 * drawn into a bitmap 1/8 of this view's size, box blurred, and drawn back scaled up.
 */
public class BlurringView extends View {
    /**
     * Each blur pass averages 2 * RADIUS + 1 = 7 small pixels, which spans about 7 * 8 = 56 view
     * pixels after the scale-up.
     */
    private static final int DOWNSCALE = 8;
    private static final int RADIUS = 3;

    View backgroundImage;
    private Bitmap smallBitmap;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (backgroundImage == null) {
            return;
        }
        // The floor of 1 keeps views narrower or shorter than 8 px from asking for a zero-sized
        // bitmap, which createBitmap rejects.
        int width = Math.max(1, getWidth() / DOWNSCALE);
        int height = Math.max(1, getHeight() / DOWNSCALE);
        // The bitmap is reused while the size holds. It is cleared to transparent so parts the
        // background no longer covers do not keep the last frame.
        if (smallBitmap == null || smallBitmap.getWidth() != width || smallBitmap.getHeight() != height) {
            smallBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } else {
            smallBitmap.eraseColor(0);
        }

        // The background is drawn shifted by its offset from this view, so the part under this
        // view lands in the bitmap.
        int[] mine = new int[2];
        int[] background = new int[2];
        getLocationInWindow(mine);
        backgroundImage.getLocationInWindow(background);
        Canvas smallCanvas = new Canvas(smallBitmap);
        // Maps view coordinates onto the small bitmap. Example: a 1080 px wide view gives a 135 px
        // bitmap and an x scale of 0.125.
        smallCanvas.scale(width / (float) Math.max(1, getWidth()), height / (float) Math.max(1, getHeight()));
        // Applied after the scale, so the offset is in view pixels and is shrunk along with the
        // drawing.
        smallCanvas.translate(background[0] - mine[0], background[1] - mine[1]);
        backgroundImage.draw(smallCanvas);

        int[] pixels = new int[width * height];
        int[] pass = new int[width * height];
        smallBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Two one-dimensional passes make the full square box blur: the horizontal result goes
        // into pass, and the vertical pass writes back into pixels.
        boxBlur(pixels, pass, width, height, true);
        boxBlur(pass, pixels, width, height, false);
        smallBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        // The FILTER_BITMAP_FLAG paint smooths the 8x scale-up; without it the small pixels would
        // show as blocks.
        canvas.drawBitmap(smallBitmap, null, new Rect(0, 0, getWidth(), getHeight()), paint);
    }

    /**
     * One pass of a box blur: each pixel of dst is the mean of the 2 * RADIUS + 1 pixels of src
     * around it along a row (horizontal) or a column. Pixels past the edge repeat the edge pixel.
     */
    public static void boxBlur(int[] src, int[] dst, int width, int height, boolean horizontal) {
        int count = 2 * RADIUS + 1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, r = 0, g = 0, b = 0;
                for (int k = -RADIUS; k <= RADIUS; k++) {
                    // Clamping the index to 0..width-1 (or 0..height-1) is what repeats the edge
                    // pixel, so edges are not darkened by missing neighbours.
                    int sx = horizontal ? Math.min(Math.max(x + k, 0), width - 1) : x;
                    int sy = horizontal ? y : Math.min(Math.max(y + k, 0), height - 1);
                    int color = src[sy * width + sx];
                    // >>> avoids sign extension of the alpha byte; the other channels are masked
                    // to 0..255.
                    a += color >>> 24;
                    r += (color >> 16) & 0xff;
                    g += (color >> 8) & 0xff;
                    b += color & 0xff;
                }
                // A sum is at most 7 * 255 = 1785, so int cannot overflow. Integer division rounds
                // each channel down.
                dst[y * width + x] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
    }
}
