/* Stand-in for the Google Mobile Ads executors (renamed): a background and a worker thread. */
package adutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor BACKGROUND = Executors.newSingleThreadExecutor();
    public static final Executor WORKER = Executors.newSingleThreadExecutor();

    private AdExecutors() {
    }
}
