// Stand-in for AndroidX NotificationCompat.Builder: fields mNotification, mContentIntent, mContentTitle, mContentText; setFlag; build.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public final class NotificationCompat {
    private NotificationCompat() {
    }

    public static final class Builder {
        private final Context context;
        private final String channelId;
        /** Holds icon, flags and vibrate until build() copies them. */
        public final Notification mNotification = new Notification();
        public PendingIntent mContentIntent;
        public CharSequence mContentTitle;
        public CharSequence mContentText;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        // Sets or clears one Notification.FLAG_* bit.
        public void setFlag(int flag, boolean on) {
            if (on) {
                mNotification.flags |= flag;
            } else {
                mNotification.flags &= ~flag;
            }
        }

        public static CharSequence limitCharSequenceLength(CharSequence text) {
            // Returns the text unchanged; AndroidX cuts it to 5,120 characters.
            return text;
        }

        @SuppressWarnings("deprecation")
        public Notification build() {
            Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                    ? new Notification.Builder(context, channelId)
                    : new Notification.Builder(context);
            // Only the small icon, title, text, content intent, vibrate pattern and flags reach
            // the notification; any other field set on mNotification is dropped.
            Notification notification = builder.setSmallIcon(mNotification.icon)
                    .setContentTitle(mContentTitle)
                    .setContentText(mContentText)
                    .setContentIntent(mContentIntent)
                    .setVibrate(mNotification.vibrate)
                    .build();
            notification.flags |= mNotification.flags;
            return notification;
        }
    }
}
