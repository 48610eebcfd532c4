/*
 * Wraps one Runnable per instance for delayed posting to a handler, with scheduledAt marking a
 * pending run; zero means none. schedule cancels first, so at most one run is pending at a time.
 * MeasurementHost uses it for its session timer.
 */
package app.runtime;

import android.os.Handler;

/** Work posted to a handler after a delay, which cancel takes off the handler again. */
public abstract class ScheduledRunnable {
    private final Handler handler;
    private final Runnable runnable;
    public volatile long scheduledAt;

    protected ScheduledRunnable(Handler handler) {
        this.handler = handler;
        this.runnable = () -> {
            // This is cleared before execute runs, so isScheduled reads false inside it, and a
            // schedule call from within execute stays pending.
            scheduledAt = 0;
            execute();
        };
    }

    public abstract void execute();

    public final void schedule(long delayMillis) {
        cancel();
        // This is a wall-clock time, but here it is only compared with zero.
        scheduledAt = System.currentTimeMillis();
        handler.postDelayed(runnable, delayMillis);
    }

    public final boolean isScheduled() {
        return scheduledAt != 0;
    }

    public final void cancel() {
        scheduledAt = 0;
        handler.removeCallbacks(runnable);
    }
}
