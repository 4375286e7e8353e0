/* Stand-in for AppCompat's default night mode (AppCompatDelegate.setDefaultNightMode): the mode
 * set here is applied by base.ActivityHost to every activity when it is created. */
package host;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemeDelegate {
    /** 1 light, 2 dark, -1 follow the system. */
    private static int nightMode = -1;

    private ThemeDelegate() {
    }

    public static void setNightMode(int mode) {
        nightMode = mode;
    }

    /** The uiMode night bits the current mode gives. */
    public static int nightBits() {
        if (nightMode == 2) {
            return Configuration.UI_MODE_NIGHT_YES;
        }
        if (nightMode == 1) {
            return Configuration.UI_MODE_NIGHT_NO;
        }
        return Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }
}
