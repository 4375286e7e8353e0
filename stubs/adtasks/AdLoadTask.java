/* Stand-in for the Google Mobile Ads background load task (renamed): runs the full-screen ad
   load off the calling thread. */
package adtasks;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import ads.mediation.client.AdLoaderClient;
import loading.LoadCallback;

public final class AdLoadTask implements Runnable {
    private final Context context;
    private final AdRequest request;
    private final LoadCallback callback;

    public AdLoadTask(Context context, AdRequest request, LoadCallback callback, int kind) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new AdLoaderClient(context).load(request.params, callback);
    }
}
