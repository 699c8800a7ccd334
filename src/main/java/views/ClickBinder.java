/*
 * Wraps the Kotlin function as the view's click listener; its Unit result is discarded, and any
 * earlier listener on the view is replaced.
 */
package views;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Binds a Kotlin click function to a view. */
public final class ClickBinder {
    private ClickBinder() {
    }

    public static void bind(View view, Function1<? super View, Unit> onClick) {
        view.setOnClickListener(onClick::invoke);
    }
}
