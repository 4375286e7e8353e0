/* Stand-in for the Google Mobile Ads background load task (renamed): runs the full-screen ad
   load off the calling thread. */
package adtasks;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import ads.mediation.client.AdLoaderClient;

public final class AdLoadTask implements Runnable {
    private final Context context;
    private final AdRequest request;
    private final RewardedAdLoadCallback callback;

    public AdLoadTask(Context context, AdRequest request, RewardedAdLoadCallback callback, int kind) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new AdLoaderClient(context).load(request.params, callback);
    }
}
