// Stand-in for AndroidX ActivityCompat (obfuscated): shouldShowRequestPermissionRationale.
package z;

import android.app.Activity;

public final class b_2 {
    private b_2() {
    }

    // True when the user denied the permission before and the app should explain why it needs it.
    public static boolean c(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
