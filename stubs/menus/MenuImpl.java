/* Stand-in for AppCompat's MenuBuilder type (l.m_2 in the compiled code): the support menu,
 * which the platform options menu is not. */
package menus;

import android.view.Menu;

public interface MenuImpl extends Menu {
}
