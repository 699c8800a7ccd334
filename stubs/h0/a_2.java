// Stand-in for AndroidX BuildCompat (obfuscated): the "at least Android 13" check.
package h0;

import android.os.Build;

public final class a_2 {
    private a_2() {
    }

    // True on Android 13 (API 33) and above.
    public static boolean c() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
