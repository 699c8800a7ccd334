// Stand-in for AndroidX BuildCompat: the "at least Android 13" check.
package androidx.core.os;

import android.os.Build;

public final class BuildCompat {
    private BuildCompat() {
    }

    // True on Android 13 (API 33) and above.
    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
