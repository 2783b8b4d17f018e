// Stand-in for the maker's company.librate.DialogFiveStars (absent from the tree): a five-star rating prompt that reaches no store.
package company.librate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;

/**
 * show() asks for a rating; either choice finishes the activity that showed it (it is shown on leaving). Choosing
 * "Rate" is remembered in preferences, so isRate() is true from then on.
 */
public class DialogFiveStars {
    private static final String PREFS = "librate";
    private static final String KEY_RATED = "rated";

    private final Context context;
    private final String title;
    private final int icon;

    /**
     * @param unused the maker's second argument, passed empty; nothing here reads it
     */
    public DialogFiveStars(Context context, String unused, String title, int icon) {
        this.context = context;
        this.title = title;
        this.icon = icon;
    }

    public boolean isRate() {
        return prefs().getBoolean(KEY_RATED, false);
    }

    public void show() {
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        // A RatingBar draws its numStars only at wrap_content width.
        FrameLayout frame = new FrameLayout(context);
        frame.addView(ratingBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setIcon(icon)
                .setView(frame)
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs().edit().putBoolean(KEY_RATED, true).apply();
                        leave();
                    }
                })
                .setNegativeButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        leave();
                    }
                })
                .show();
    }

    private void leave() {
        ((Activity) context).finish();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
