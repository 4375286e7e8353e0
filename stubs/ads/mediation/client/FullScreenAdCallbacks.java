/* Stand-in for the Google Mobile Ads full-screen ad callback holder (renamed): the content
   callback (told when the ad closes) and the event listener (told when the user earns the
   reward). */
package ads.mediation.client;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class FullScreenAdCallbacks {
    public FullScreenContentCallback contentCallback;
    public OnUserEarnedRewardListener eventListener;
}
