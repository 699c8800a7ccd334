/*
 * Adapts a storage listing's success callback to a Kotlin function by passing the result through
 * unchanged. The int given to the constructor is not kept.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands a storage listing (ListResult) to a Kotlin function. */
public final class ListSuccessListener implements OnSuccessListener<Object> {
    public final Function1<Object, Unit> fn;

    public ListSuccessListener(int kind, Function1<Object, Unit> fn) {
        this.fn = fn;
    }

    @Override
    public void onSuccess(Object result) {
        // The result arrives untyped, so the function has to cast it itself.
        fn.invoke(result);
    }
}
