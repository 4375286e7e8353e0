/* Stand-in for the Google Mobile Ads object wrapper (renamed) that hands an activity to the ad
   service. */
package wrappers;

import android.app.Activity;

public final class ActivityWrapper {
    public final Activity activity;

    public ActivityWrapper(Activity activity) {
        this.activity = activity;
    }
}
