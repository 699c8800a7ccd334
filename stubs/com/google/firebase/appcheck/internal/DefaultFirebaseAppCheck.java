// Stand-in for Firebase App Check's default implementation: keeps the latest token; its task steps.
package com.google.firebase.appcheck.internal;

import com.google.android.gms.tasks.Task;
import com.google.firebase.appcheck.AppCheckToken;

public final class DefaultFirebaseAppCheck {
    /** The latest token fetched, null before the first. */
    public AppCheckToken cachedToken;

    /** Keeps a freshly fetched token and answers it. */
    public static Task d(DefaultFirebaseAppCheck appCheck, AppCheckToken token) {
        appCheck.cachedToken = token;
        return Task.forResult(token);
    }

    /** The token text of a finished token task, or the failure as text. */
    public static Object c(Task task) {
        return task.isSuccessful() ? ((AppCheckToken) task.getResult()).token : String.valueOf(task.getException());
    }

    /** Whether a finished token task gave a token that has not expired yet. */
    public static Object e(Task task) {
        return task.isSuccessful() && ((AppCheckToken) task.getResult()).expireTimeMillis > System.currentTimeMillis();
    }
}
