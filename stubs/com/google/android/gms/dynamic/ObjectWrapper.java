/* Stand-in for the Google Play services object wrapper, here handing an activity to the ad
   service. */
package com.google.android.gms.dynamic;

import android.app.Activity;

public final class ObjectWrapper {
    public final Activity activity;

    public ObjectWrapper(Activity activity) {
        this.activity = activity;
    }
}
