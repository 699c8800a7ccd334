// Stand-in for Crashlytics' session reporting coordinator: counts the reports whose send finished well.
package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

import com.google.android.gms.tasks.Task;

public final class SessionReportingCoordinator {
    public int sentReports;

    /** A report send finished: true (and counted) when it went, else false. */
    public static Object a(SessionReportingCoordinator coordinator, Task task) {
        if (task.isSuccessful()) {
            coordinator.sentReports++;
            return true;
        }
        Log.w("FirebaseCrashlytics", "Crashlytics report could not be sent", task.getException());
        return false;
    }
}
