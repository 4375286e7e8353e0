/* Stand-in for the Google Mobile Ads remote-call error reporter (renamed): writes to the
   platform log. */
package logging;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        Log.w("Ads", "#007 Could not call remote method.", error);
    }
}
