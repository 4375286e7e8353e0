/* Stand-in for the Google Mobile Ads full-screen ad callback holder (renamed): the content
   callback (told when the ad closes) and the event listener (told when the user earns the
   reward). */
package ads.mediation.client;

import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenAdCallbacks {
    public FullScreenContentCallback contentCallback;
    public EventListener eventListener;

    /** Told when the user has earned the ad's reward. */
    public interface EventListener {
        void onUserEarnedReward();
    }
}
