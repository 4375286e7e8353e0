/* Stand-in for AppCompat's support ActionBar (the names f.G_2, base.ScreenDelegate,
 * ui.ActionBarController in the compiled code), over the platform action bar of the window. */
package ui;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import widget.ToolbarWrapper;

public final class ActionBarController {
    private final ActionBar bar;
    public final ToolbarWrapper decorToolbar;

    public ActionBarController(Activity activity) {
        bar = activity.getActionBar();
        decorToolbar = new ToolbarWrapper(new Toolbar(activity, bar));
        decorToolbar.displayOptions = bar.getDisplayOptions();
    }

    public void show() {
        bar.show();
    }

    public void setHomeAsUpEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void setDisplayFlags(int options, int mask) {
        bar.setDisplayOptions(options, mask);
        decorToolbar.displayOptions = bar.getDisplayOptions();
    }

    public void setIcon(int resId) {
        bar.setIcon(resId);
    }

    /** The support delegate's per-app locale list (res/xml); the platform bar has no use for it. */
    public void setConfigResource(int resId) {
    }

    /* The names compiled callers use for the members above. */
    public void f0() {
        show();
    }

    public void ensureActionBar() {
        show();
    }

    public void c0(boolean enabled) {
        setHomeAsUpEnabled(enabled);
    }

    public void d0(int options, int mask) {
        setDisplayFlags(options, mask);
    }

    public void setOption(int options, int mask) {
        setDisplayFlags(options, mask);
    }

    public void g0(int resId) {
        setIcon(resId);
    }
}
