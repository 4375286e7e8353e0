/* Stand-in for the Google Mobile Ads rewarded ad load callback: told of the loaded ad or of the
   load error. */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public abstract void onLoaded(Object ad);

    public abstract void onLoadFailed(LoadAdError loadError);
}
