// Stand-in for the Android support library's ContextCompat: hands on to the framework's Context.
package android.support.v4.content;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Colour look-ups through the context's theme.
 */
public class ContextCompat {

    public static int getColor(Context context, int id) {
        // Needs API 23; the library falls back on older ones.
        return context.getColor(id);
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }
}
