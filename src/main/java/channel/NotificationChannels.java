package channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The one channel that push-message notifications are posted on. */
public final class NotificationChannels {
    public static final String ID = "notification_channel";

    private static String name;
    private static String description;

    private NotificationChannels() {
    }

    // Sets the channel's user-visible name and description once.
    public static synchronized void prepare() {
        if (name == null) {
            name = "Notifications";
            description = "Messages and news about new ringtones";
        }
    }

    // Call on API 26 and above only: NotificationChannel does not exist before.
    public static NotificationChannel create() {
        prepare();
        NotificationChannel channel =
                new NotificationChannel(ID, name, NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription(description);
        // The messages are built with a vibrate pattern; from API 26 the channel decides.
        channel.enableVibration(true);
        return channel;
    }
}
