/*
 * Completion callback for a Play services Task that only null-checks the task and ignores its
 * outcome, success or failure alike.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class TaskCompletionListener implements OnCompleteListener {
    @Override
    public void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
    }
}
