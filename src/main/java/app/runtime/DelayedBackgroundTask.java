/*
 * Runs from the host handler after the pause delay and hands the background transition to a kind-0
 * LifecycleTask on the host's task queue, which reads the pause wall-clock time and activity
 * timestamp kept here.
 */
package app.runtime;

import tracking.BackgroundTracker;

public final class DelayedBackgroundTask implements Runnable {
    public final BackgroundTracker owner;
    public final long startTime;
    public final long eventTime;

    public DelayedBackgroundTask(BackgroundTracker owner, long startTime, long eventTime) {
        this.owner = owner;
        this.startTime = startTime;
        this.eventTime = eventTime;
    }

    @Override
    public final void run() {
        ((MeasurementHost) owner.host).tasks().post(new LifecycleTask(0, this));
    }
}
