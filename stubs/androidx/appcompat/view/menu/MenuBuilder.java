/* Stand-in for AppCompat's MenuBuilder type: the support menu, which the platform options menu
 * is not. */
package androidx.appcompat.view.menu;

import android.view.Menu;

public interface MenuBuilder extends Menu {
}
