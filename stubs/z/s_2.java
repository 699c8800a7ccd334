// Stand-in for AndroidX NotificationCompat.Builder (obfuscated): fields s, g, e, f; c(flag, on); b(text); a() builds.
package z;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public final class s_2 {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    /** Holds icon, flags, vibrate and when until a() copies them. */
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
        s.when = System.currentTimeMillis();
    }

    // Sets or clears one Notification.FLAG_* bit.
    public void c(int flag, boolean on) {
        if (on) {
            s.flags |= flag;
        } else {
            s.flags &= ~flag;
        }
    }

    // Cuts overly long text, as the platform would otherwise hold it all.
    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    @SuppressWarnings("deprecation")
    public Notification a() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId)
                : new Notification.Builder(context);
        builder.setSmallIcon(s.icon)
                .setWhen(s.when)
                .setContentTitle(e)
                .setContentText(f)
                .setContentIntent(g)
                .setVibrate(s.vibrate);
        Notification notification = builder.build();
        notification.flags |= s.flags;
        return notification;
    }
}
