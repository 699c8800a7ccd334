/*
 * Provides the single notification channel for push messages. prepare sets the channel name once;
 * create builds a channel with that name at default importance.
 */
package channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The one channel that push-message notifications are posted on (API 26 and above). */
public final class NotificationChannels {
    private static String name;

    // Sets the channel's user-visible name once.
    public static synchronized void prepare() {
        // The null check, done under the class lock, makes repeated calls harmless.
        if (name == null) {
            name = "Notifications";
        }
    }

    public static NotificationChannel create() {
        // Each call returns a new object, but the fixed id means the platform treats every one as
        // the same channel.
        return new NotificationChannel("notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
