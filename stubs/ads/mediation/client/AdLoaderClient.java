/* Stand-in for the Google Mobile Ads full-screen ad loader (renamed). With no network it never
   loads an ad by itself: it keeps the request and the callback (the last loader is in `last`),
   and a caller delivers a FullScreenAd through callback.onLoaded or an error through
   callback.onLoadFailed. */
package ads.mediation.client;

import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import ads.loader.AdRequestParams;

public class AdLoaderClient {
    public static AdLoaderClient last;

    public final Context context;
    public AdRequestParams params;
    public RewardedAdLoadCallback callback;

    public AdLoaderClient(Context context) {
        this.context = context;
    }

    public void load(AdRequestParams params, RewardedAdLoadCallback callback) {
        this.params = params;
        this.callback = callback;
        last = this;
    }
}
