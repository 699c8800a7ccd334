// Stand-in for AndroidX ViewCompat.setOnApplyWindowInsetsListener: adapts the framework listener.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        // Unlike AndroidX, a null listener is not cleared here.
        view.setOnApplyWindowInsetsListener((v, in) -> listener.onApplyWindowInsets(v, new WindowInsetsCompat(in)).toWindowInsets());
    }
}
