/* Stand-in for the Google Mobile Ads full-screen ad load callback (renamed). */
package loading;

import errors.LoadError;

public abstract class LoadCallback {
    public abstract void onLoaded(Object ad);

    public abstract void onLoadFailed(LoadError loadError);
}
