// Stand-in for the Android support library's NotificationManagerCompat: hands on to the framework's NotificationManager.
package android.support.v4.app;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Wraps the system notification manager.
 */
public class NotificationManagerCompat {
    private final NotificationManager manager;

    private NotificationManagerCompat(NotificationManager manager) {
        this.manager = manager;
    }

    public static NotificationManagerCompat from(Context context) {
        return new NotificationManagerCompat(
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    public void cancel(int id) {
        manager.cancel(id);
    }
}
