/* Stand-in for the Google Mobile Ads thread precondition (renamed): the caller must be on the
   main thread. */
package adthread;

import android.os.Looper;

public final class AdPreconditions {
    private AdPreconditions() {
    }

    public static void check() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main UI thread.");
        }
    }
}
