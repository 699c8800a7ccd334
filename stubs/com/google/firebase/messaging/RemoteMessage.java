// Stand-in for Firebase Cloud Messaging's RemoteMessage: a message read from the extras FCM delivers.
package com.google.firebase.messaging;

import android.content.Intent;

public class RemoteMessage {
    private final Intent intent;

    RemoteMessage(Intent intent) {
        this.intent = intent;
    }

    // Null for a data-only message (no gcm.notification.* title or body).
    public Notification getNotification() {
        String title = intent.getStringExtra("gcm.notification.title");
        String body = intent.getStringExtra("gcm.notification.body");
        return title == null && body == null ? null : new Notification(title, body);
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
