/* Stand-in for AppCompat's Toolbar as the view of the window's action bar: a title set on it is
 * the action bar's title. */
package androidx.appcompat.widget;

import android.app.ActionBar;
import android.content.Context;

public class Toolbar extends android.widget.Toolbar {
    private final ActionBar bar;

    public Toolbar(Context context, ActionBar bar) {
        super(context);
        this.bar = bar;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        bar.setTitle(title);
    }
}
