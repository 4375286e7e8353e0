/* Stand-in for the request queue of the renamed Volley-style HTTP library (one queue for the
 * app, as Volley.newRequestQueue kept in a singleton): add() runs the request on a queue thread
 * and delivers its answer or error on the main thread. */
package queue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

import request.ListRequest;

public final class QueueProvider {
    private static QueueProvider queue;

    private final ExecutorService network = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "request-queue");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    private QueueProvider() {
    }

    public static synchronized QueueProvider getQueue(Context context) {
        if (queue == null) {
            queue = new QueueProvider();
        }
        return queue;
    }

    public ListRequest add(ListRequest request) {
        network.execute(() -> {
            try {
                JSONArray response = request.fetch();
                mainThread.post(() -> request.deliverResponse(response));
            } catch (Exception e) {
                mainThread.post(() -> request.deliverError(e));
            }
        });
        return request;
    }
}
