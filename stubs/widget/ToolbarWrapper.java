/* Stand-in for AppCompat's ToolbarWidgetWrapper: the action bar's toolbar with its title state
 * and display options. */
package widget;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarWrapper {
    public final Toolbar toolbar;
    public boolean titleSet;
    public CharSequence title;
    public int displayOptions;

    public ToolbarWrapper(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
