/*
 * Implements the Google Mobile Ads reward callback and only records the reward in the counter of
 * the activity reached through owner.
 */
package callbacks;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import app.listeners.MainMenuClickListener2;

/**
 * Reward listener of MainActivity's full-screen ad: the earned reward sets the activity counter
 * to 1, which AdClosedCallback checks to show its toast when the ad closes.
 */
public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final MainMenuClickListener2 owner;

    public RewardEarnedListener(MainMenuClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onUserEarnedReward() {
        // Assigned rather than added, so repeated calls still leave 1.
        this.owner.activity.counter = 1;
    }
}
