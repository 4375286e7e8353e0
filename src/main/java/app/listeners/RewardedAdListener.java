/*
 * Load callback for a Yandex rewarded ad that keeps its result on MainActivity_v2. A failure
 * clears rewardedAd and at once requests another load through loadRewardedAd(). A success stores
 * the ad and reveals hiddenImageButton at its wrapped size.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.telnonix.moonshinecalculator.MainActivity_v2;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;

public final class RewardedAdListener implements RewardedAdLoadListener {
    public final MainActivity_v2 activity;

    public RewardedAdListener(MainActivity_v2 mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
    public void onAdFailedToLoad(AdRequestError adRequestError) {
        MainActivity_v2 mainActivity = this.activity;
        // The retry follows directly on each failure, with no delay or count, so repeated failures
        // keep requesting loads.
        mainActivity.rewardedAd = null;
        mainActivity.loadRewardedAd();
    }

    @Override // com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
    public void onAdLoaded(RewardedAd rewardedAd) {
        this.activity.rewardedAd = rewardedAd;
        // The hidden button offers the loaded ad; a reward collapses it again.
        ViewGroup.LayoutParams layoutParams = this.activity.hiddenImageButton.getLayoutParams();
        // Both dimensions are set to WRAP_CONTENT, so the button takes its content size whatever
        // size it had while hidden.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.activity.hiddenImageButton.setLayoutParams(layoutParams);
        this.activity.hiddenImageButton.setVisibility(View.VISIBLE);
    }
}
