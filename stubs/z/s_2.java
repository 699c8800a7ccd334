// Stand-in for AndroidX NotificationCompat.Builder (obfuscated): fields s, g, e, f; c(flag, on); b(text); a() builds.
package z;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public final class s_2 {
    private final Context context;
    private final String channelId;
    /** Holds icon, flags and vibrate until a() copies them. */
    public final Notification s = new Notification();
    /** Content intent. */
    public PendingIntent g;
    /** Title. */
    public CharSequence e;
    /** Text. */
    public CharSequence f;

    public s_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    // Sets or clears one Notification.FLAG_* bit.
    public void c(int flag, boolean on) {
        if (on) {
            s.flags |= flag;
        } else {
            s.flags &= ~flag;
        }
    }

    public static CharSequence b(CharSequence text) {
        return text;
    }

    @SuppressWarnings("deprecation")
    public Notification a() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId)
                : new Notification.Builder(context);
        Notification notification = builder.setSmallIcon(s.icon)
                .setContentTitle(e)
                .setContentText(f)
                .setContentIntent(g)
                .setVibrate(s.vibrate)
                .build();
        notification.flags |= s.flags;
        return notification;
    }
}
