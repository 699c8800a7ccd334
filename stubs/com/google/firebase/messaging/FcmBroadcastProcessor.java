// Stand-in for Firebase Messaging's broadcast processor: turns a finished service-start task into a result code.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

public final class FcmBroadcastProcessor {
    private FcmBroadcastProcessor() {
    }

    /** The started service's result code, or 500 when the start failed. */
    public static Object c(Task task) {
        return task.isSuccessful() ? task.getResult() : Integer.valueOf(500);
    }

    /** As c, but 403 when the start was refused for want of permission. */
    public static Object d(Task task) {
        return !task.isSuccessful() && task.getException() instanceof SecurityException ? Integer.valueOf(403) : c(task);
    }
}
