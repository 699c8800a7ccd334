/*
 * Delivers Firebase messaging intents straight to FirebaseMessageReceiver as a started service and
 * checks what reaches the notification manager, the log and the topic list. Notifications are
 * posted only when the code sees SDK 33, which atSdk33 arranges by swapping SDK_INT around a
 * single delivery.
 */
package com.example.ramringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;

import com.example.ramringtone.ui.activity.RingtoneListActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.shri.ram.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    // Only SDK 35's runtime is run here: the code's SDK check reads SDK_INT, so a test may set it.
    private static void atSdk33(Runnable delivery) {
        // Restored in finally so a failing delivery cannot leave later tests running at 33.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 33);
        try {
            delivery.run();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    private static void deliver(String action, String... extras) {
        Intent intent = new Intent(action);
        // Extras are given as alternating keys and values.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // The service is created and handed the intent in one step, so each delivery uses a fresh
        // instance.
        Robolectric.buildService(FirebaseMessageReceiver.class, intent).create().startCommand(0, 1);
    }

    private static void message(String title, String body) {
        // The notification title and body keys make this a displayable message, unlike a data-only
        // one.
        deliver("com.google.firebase.MESSAGING_EVENT",
                "gcm.notification.title", title, "gcm.notification.body", body);
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
    }

    @Test
    public void messageIsShownAndItsTapOpensTheListAndTheNextMessageReplacesIt() throws Exception {
        atSdk33(() -> message("New tone", "Tap to listen"));

        ShadowNotificationManager shown = notifications();
        assertEquals(1, shown.size());
        // The channel is created on delivery and the notification is posted to it.
        assertEquals("notification_channel", shown.getNotificationChannels().get(0).getId());
        Notification n = shown.getNotification(0);
        assertEquals("notification_channel", n.getChannelId());
        assertEquals("New tone", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Tap to listen", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.logo, n.getSmallIcon().getResId());
        // Auto-cancel removes the notification once it is tapped.
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        // Sending the content intent starts the list activity from the application context.
        n.contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RingtoneListActivity.class.getName(), opened.getComponent().getClassName());

        atSdk33(() -> message("Second", "More tones"));
        // The count stays 1 while the title changes, so the second message replaces the first
        // instead of adding another.
        assertEquals(1, shown.size());
        assertEquals("Second",
                shown.getNotification(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        // Only a data key, with no title or body, so nothing is shown.
        atSdk33(() -> deliver("com.google.firebase.MESSAGING_EVENT", "tone", "42"));
        assertEquals(0, notifications().size());
    }

    @Test
    public void aboveSdk33NothingIsPosted() {
        // Delivered at the runtime's SDK 35, outside the condition for posting.
        message("New tone", "Tap to listen");
        assertEquals(0, notifications().size());
    }

    @Test
    public void newTokenIsLogged() {
        ShadowLog.clear();
        deliver("com.google.firebase.messaging.NEW_TOKEN", "token", "tok-123");
        // The new token is logged under tag kkk with a fixed prefix.
        assertEquals("Refreshed token: tok-123", ShadowLog.getLogsForTag("kkk").get(0).msg);
    }

    @Test
    public void openingTheListSubscribesToTheTopic() {
        // The topic list lives on the shared instance, so it is cleared first to make index 0 this
        // activity's subscription.
        FirebaseMessaging.getInstance().topics.clear();
        Robolectric.buildActivity(RingtoneListActivity.class).setup();
        assertEquals("ramringtone", FirebaseMessaging.getInstance().topics.get(0));
    }
}
