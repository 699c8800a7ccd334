/*
 * Turns incoming Firebase messages that carry a notification payload into a local notification
 * that opens RingtoneListActivity. onMessageReceived passes the title and body to showNotification
 * only on API level 33 or lower. showNotification fills NotificationCompat builder fields
 * directly, creates the channel on API 26 and above, and posts the notification. Any exception in
 * either method is swallowed, so failures show nothing. onNewToken only logs the token.
 */
package com.example.ramringtone;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import channel.NotificationChannels;

import com.example.ramringtone.ui.activity.RingtoneListActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.shri.ram.app.R;

import androidx.core.app.NotificationCompat;

public class FirebaseMessageReceiver extends FirebaseMessagingService {
    public final void showNotification(String title, String body) {
        try {
            Intent intent = new Intent(this, RingtoneListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets the intent fire once. A mutability flag such as FLAG_IMMUTABLE is
            // required from API 31.
            PendingIntent activity = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            // The builder is bound to the channel id "notification_channel".
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "notification_channel");
            // Writes to this object go straight into the notification that build() returns.
            Notification notification = builder.mNotification;
            notification.icon = R.drawable.logo;
            builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
            // Read as alternating off/on durations: wait 1 s, vibrate 1 s, wait 1 s, vibrate 1 s,
            // wait 1 s.
            notification.vibrate = new long[]{1000, 1000, 1000, 1000, 1000};
            builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
            builder.mContentIntent = activity;
            // Caps overly long title and body text before it is stored.
            builder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(title);
            builder.mContentText = NotificationCompat.Builder.limitCharSequenceLength(body);
            notification.icon = R.drawable.logo;
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only from API 26, so older devices skip this step.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannels.prepare();
                notificationManager.createNotificationChannel(NotificationChannels.create());
            }
            // Fixed id 0, so each new message replaces the previous notification.
            notificationManager.notify(0, builder.build());
        } catch (Exception unused) {
        }
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // On API levels above 33, messages are ignored here.
            if (Build.VERSION.SDK_INT <= 33 && remoteMessage.getNotification() != null) {
                showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
            }
        } catch (Exception unused) {
        }
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public final void onNewToken(String token) {
        Log.d("kkk", "Refreshed token: " + token);
    }
}
