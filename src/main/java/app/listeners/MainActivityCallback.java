/*
 * Rewarded-ad load callback that stores the loaded ad in the activity's adLoader field and shows a
 * hidden button, or clears that field when loading fails.
 */
package app.listeners;

import android.view.View;

import ads.mediation.client.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.telnonix.moonshinecalculator.MainActivity;

public final class MainActivityCallback extends RewardedAdLoadCallback {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onLoadFailed(LoadAdError loadError) {
        // After a failure adLoader is null and the hidden button keeps whatever visibility it
        // already had.
        this.activity.adLoader = null;
    }

    @Override
    public final void onLoaded(Object obj) {
        // The loaded object must be a FullScreenAd. Any other type throws ClassCastException here,
        // before adLoader changes.
        FullScreenAd ad = (FullScreenAd) obj;
        MainActivity mainActivity = this.activity;
        mainActivity.adLoader = ad;
        // The button turns visible only after adLoader holds the ad.
        mainActivity.hiddenImageButton.setVisibility(View.VISIBLE);
    }
}
