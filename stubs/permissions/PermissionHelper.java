/* Stand-in for AndroidX Core's ActivityCompat permission request (D.f_2 in the compiled code). */
package permissions;

import android.app.Activity;

public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
