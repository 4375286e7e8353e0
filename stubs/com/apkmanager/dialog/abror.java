/* Stand-in for an outside dialog library's entry point abror.sD(Activity): the app relies on
   nothing it shows, so it does nothing here. */
package com.apkmanager.dialog;

import android.app.Activity;

public final class abror {
    private abror() {
    }

    public static void sD(Activity activity) {
    }
}
