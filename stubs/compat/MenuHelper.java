/* Stand-in for AndroidX Core's MenuCompat (O.m_2 in the compiled code). */
package compat;

import android.view.Menu;

public final class MenuHelper {
    private MenuHelper() {
    }

    public static void setGroupDividerEnabled(Menu menu, boolean enabled) {
        menu.setGroupDividerEnabled(enabled);
    }
}
