/* Stand-in for the Google Mobile Ads listener told when the user has earned a full-screen ad's
   reward. */
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward();
}
