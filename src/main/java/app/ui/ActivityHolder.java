/*
 * Keeps one Activity reference, set once in the constructor and never changed.
 */
package app.ui;

import android.app.Activity;

/**
 * Holds the screen whose popup buttons (ResultLaunchClickListener) start the next screen from it.
 */
public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
