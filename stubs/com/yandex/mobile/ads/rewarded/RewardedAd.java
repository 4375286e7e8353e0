/* Stand-in for the Yandex Mobile Ads SDK rewarded ad: it keeps its event listener and the
   activity it was shown in; with no ad content it shows nothing and sends no event by itself. */
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;

public class RewardedAd {
    public RewardedAdEventListener eventListener;
    public Activity shownIn;

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.eventListener = listener;
    }

    public void show(Activity activity) {
        this.shownIn = activity;
    }
}
