/* Stand-in for the Google Mobile Ads full-screen ad load callback (renamed). */
package loading;

import com.google.android.gms.ads.LoadAdError;

public abstract class LoadCallback {
    public abstract void onLoaded(Object ad);

    public abstract void onLoadFailed(LoadAdError loadError);
}
