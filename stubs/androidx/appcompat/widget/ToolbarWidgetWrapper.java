/* Stand-in for AppCompat's ToolbarWidgetWrapper: the action bar's toolbar with its title state
 * and display options. */
package androidx.appcompat.widget;

public final class ToolbarWidgetWrapper {
    public final Toolbar toolbar;
    public boolean titleSet;
    public CharSequence title;
    public int displayOptions;

    public ToolbarWidgetWrapper(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
