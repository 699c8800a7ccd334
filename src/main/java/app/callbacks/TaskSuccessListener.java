/*
 * Adapts a task's success callback to a Kotlin function, passing the result through unchanged. The
 * int given to the constructor is not kept.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands a task's result (a download URL) to a Kotlin function. */
public final class TaskSuccessListener implements OnSuccessListener<Object> {
    public final Function1<Object, Unit> fn;

    public TaskSuccessListener(int kind, Function1<Object, Unit> fn) {
        this.fn = fn;
    }

    @Override
    public void onSuccess(Object result) {
        // The result arrives untyped; the function decides how to read it.
        fn.invoke(result);
    }
}
