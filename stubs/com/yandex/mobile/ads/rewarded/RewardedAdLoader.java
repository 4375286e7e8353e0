/* Stand-in for the Yandex Mobile Ads SDK rewarded ad loader: it keeps its load listener and the
   last configuration it was asked to load; with no network it never loads an ad by itself
   (a caller delivers one through listener.onAdLoaded). */
package com.yandex.mobile.ads.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;

public class RewardedAdLoader {
    public final Context context;
    public RewardedAdLoadListener listener;
    public AdRequestConfiguration configuration;

    public RewardedAdLoader(Context context) {
        this.context = context;
    }

    public void setAdLoadListener(RewardedAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        this.configuration = configuration;
    }
}
