/*
 * Both accessors create their object on first call and return the same one afterwards;
 * synchronized keeps two threads from creating two.
 */
package loader;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Objects shared across components: one main-thread handler and one background executor. */
public final class SharedFactory {
    private Handler handler;
    private Executor executor;

    public synchronized Handler mainHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public synchronized Executor executor() {
        if (executor == null) {
            // One worker thread runs submitted tasks in submission order, never two at once.
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }
}
