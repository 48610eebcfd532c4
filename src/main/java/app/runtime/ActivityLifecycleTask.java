/*
 * Handles an activity pause (kind 0) or resume (any other kind) at the given timestamp; both paths
 * first assert the main thread and call updateSession. A pause posts a DelayedBackgroundTask to
 * run 2000 ms later and keeps it in the BackgroundTracker's pending slot. A resume removes that
 * pending task, so the app is marked backgrounded only when no resume arrives within the delay.
 * The resume path also clears the background markers that LifecycleTask sets.
 */
package app.runtime;

import com.google.android.gms.internal.ads.m3_2;
import com.google.android.gms.measurement.internal.a_2;

import tracking.BackgroundTracker;

public final class ActivityLifecycleTask implements Runnable {
    public final int kind;
    public final long timestamp;
    public final MeasurementHost host;

    public ActivityLifecycleTask(MeasurementHost host, long timestamp, int kind) {
        this.kind = kind;
        this.timestamp = timestamp;
        this.host = host;
    }

    @Override
    public final void run() {
        long time = this.timestamp;
        MeasurementHost host = this.host;
        switch (this.kind) {
            case 0:
                host.assertMainThread();
                host.updateSession();
                host.logger().traceLog.logValue("Activity paused, time", Long.valueOf(time));
                BackgroundTracker tracker = host.lifecycle;
                MeasurementHost backgroundHost = (MeasurementHost) tracker.host;
                // The start time is the wall clock when the pause is handled, while time is the
                // activity's own timestamp; LifecycleTask logs the first and passes the second to
                // the session timer.
                DelayedBackgroundTask backgroundTask = new DelayedBackgroundTask(
                        tracker, System.currentTimeMillis(), time);
                // Kept in pending so the resume branch can find and remove it; a later pause
                // overwrites it.
                tracker.pending = backgroundTask;
                // Example: a pause at 10000 ms followed by a resume at 11500 ms removes the task
                // before it fires, so no background transition happens; a resume at 12500 ms comes
                // after it has already run.
                backgroundHost.handler.postDelayed(backgroundTask, 2000);
                if (host.config().isTrackingEnabled()) {
                    ((ScheduledRunnable) host.sessionTimer.w).cancel();
                    return;
                }
                return;
            default:
                host.assertMainThread();
                host.updateSession();
                host.logger().traceLog.logValue("Activity resumed, time", Long.valueOf(time));
                m3_2 timer;
                // The legacy flag picks the signal that the app was backgrounded: host.resumed,
                // which LifecycleTask sets true when backgrounding, or the persisted inBackground
                // setting.
                if (host.config().isFlagEnabled(null, FeatureFlags.LEGACY_SESSION_FLAG)) {
                    if (host.config().isTrackingEnabled() || host.resumed) {
                        timer = host.sessionTimer;
                        ((MeasurementHost) timer.x).assertMainThread();
                        ((ScheduledRunnable) timer.w).cancel();
                        timer.u = time;
                        timer.v = time;
                    }
                } else if (host.config().isTrackingEnabled() || host.settings().inBackground.get()) {
                    timer = host.sessionTimer;
                    ((MeasurementHost) timer.x).assertMainThread();
                    ((ScheduledRunnable) timer.w).cancel();
                    timer.u = time;
                    timer.v = time;
                }
                BackgroundTracker tracker2 = host.lifecycle;
                ((MeasurementHost) tracker2.host).assertMainThread();
                // This is cast back from the tracker's untyped slot; it is null when no pause has
                // been handled.
                final DelayedBackgroundTask backgroundTask2 = (DelayedBackgroundTask) tracker2.pending;
                if (backgroundTask2 != null) {
                    ((MeasurementHost) tracker2.host).handler.removeCallbacks(backgroundTask2);
                }
                ((MeasurementHost) tracker2.host).settings().inBackground.set(false);
                MeasurementHost host2 = (MeasurementHost) tracker2.host;
                host2.assertMainThread();
                host2.resumed = false;
                a_2 counter = host.counter;
                ((MeasurementHost) counter.v).assertMainThread();
                MeasurementHost counterHost = (MeasurementHost) counter.v;
                // The counter call is made only when the app's TriggerHolder reports enabled.
                if (!((TriggerHolder) counterHost.app).isEnabled()) {
                    return;
                }
                counter.g(false, System.currentTimeMillis());
                return;
        }
    }
}
