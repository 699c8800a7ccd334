// Stand-in for AndroidX ViewCompat.setOnApplyWindowInsetsListener: adapts the framework listener to l0.s_2.
package insets;

import android.view.View;

import l0.e2_2;
import l0.s_2;

public final class InsetsCompat {
    private InsetsCompat() {
    }

    public static void setOnApplyWindowInsetsListener(View view, s_2 listener) {
        view.setOnApplyWindowInsetsListener((v, in) -> listener.o(v, new e2_2(in)).toWindowInsets());
    }
}
