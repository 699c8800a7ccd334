// Stand-in for AndroidX ActivityCompat.requestPermissions: asks the platform (minSdk 24 has runtime permissions).
package permissions;

import android.app.Activity;

public final class PermissionRequests {
    private PermissionRequests() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
