/* Stand-in for AndroidX Core's ViewCompat accessibility helper. */
package views;

import android.view.View;

public final class ViewHelper {
    private ViewHelper() {
    }

    public static void setPaneTitle(View view, CharSequence title) {
        view.setAccessibilityPaneTitle(title);
    }
}
