// Stand-in for tvbarthel's SupportBlurDialogFragment (not served anywhere reachable): a dialog fragment over a blurred copy of the screen.
package fr.tvbarthel.lib.blurdialogfragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * When the dialog is shown, the activity's window is drawn down-scaled by getDownScaleFactor, box-blurred with
 * getBlurRadius and laid over the activity behind the dialog, until the dialog is dismissed.
 */
public abstract class SupportBlurDialogFragment extends DialogFragment {
    private ImageView blurView;

    protected float getDownScaleFactor() {
        return 4;
    }

    protected int getBlurRadius() {
        return 8;
    }

    @Override
    public void onStart() {
        boolean showing = getDialog() != null;
        if (!showing) {
            addBlurView();
        }
        super.onStart();
        if (!showing) {
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (blurView != null) {
            ((ViewGroup) blurView.getParent()).removeView(blurView);
            blurView = null;
        }
        super.onDismiss(dialog);
    }

    private void addBlurView() {
        ViewGroup decor = (ViewGroup) getActivity().getWindow().getDecorView();
        float scale = getDownScaleFactor();
        int width = (int) (decor.getWidth() / scale);
        int height = (int) (decor.getHeight() / scale);
        if (width == 0 || height == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1 / scale, 1 / scale);
        decor.draw(canvas);
        // The library blurs off the main thread with a stack blur or RenderScript; this box blur
        // runs on the main thread, so its look and cost differ.
        blur(bitmap, getBlurRadius());
        blurView = new ImageView(getActivity());
        blurView.setScaleType(ImageView.ScaleType.FIT_XY);
        blurView.setImageBitmap(bitmap);
        decor.addView(blurView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * A box blur: each pixel becomes the mean of its row neighbours within the radius, then of its column neighbours.
     */
    private static void blur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] rows = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                rows[y * w + x] = mean(pixels, y * w, 1, w, x, radius);
            }
        }
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                pixels[y * w + x] = mean(rows, x, w, h, y, radius);
            }
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /**
     * Mean colour of the line starting at start, stepping by step over count pixels, around index i.
     */
    private static int mean(int[] pixels, int start, int step, int count, int i, int radius) {
        int a = 0, r = 0, g = 0, b = 0, n = 0;
        for (int j = Math.max(0, i - radius); j <= Math.min(count - 1, i + radius); j++) {
            int c = pixels[start + j * step];
            a += c >>> 24;
            r += (c >> 16) & 0xff;
            g += (c >> 8) & 0xff;
            b += c & 0xff;
            n++;
        }
        return (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
    }
}
