/* Stand-in for the Google Mobile Ads mediation logger (renamed): writes to the platform log. */
package adlogging;

import android.util.Log;

public final class AdLogger {
    private static final String TAG = "Ads";

    private AdLogger() {
    }

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    public static void logException(Throwable error) {
        Log.w(TAG, error);
    }
}
