/*
 * Runs one of two deferred actions chosen by kind. Kind 0 completes a move to the background for a
 * DelayedBackgroundTask, setting the inBackground setting and host.resumed to true, which
 * ActivityLifecycleTask's resume path reads and resets. Any other kind handles a trigger
 * registration request through a TriggerHolder.
 */
package app.runtime;

import tracking.BackgroundTracker;

public final class LifecycleTask implements Runnable {
    public final int kind;
    public final Object target;

    public LifecycleTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object object = target;
        switch (kind) {
            case 0: {
                DelayedBackgroundTask task = (DelayedBackgroundTask) object;
                BackgroundTracker tracker = task.owner;
                ((MeasurementHost) tracker.host).assertMainThread();
                ((MeasurementHost) tracker.host).logger().debugLog.log("Application going to the background");
                ((MeasurementHost) tracker.host).settings().inBackground.set(true);
                MeasurementHost host = (MeasurementHost) tracker.host;
                host.assertMainThread();
                host.resumed = true;
                // The session timer is touched only when tracking is disabled; the legacy trigger
                // flag only changes whether e is called before or after the cancel.
                if (!((MeasurementHost) tracker.host).config().isTrackingEnabled()) {
                    if (((MeasurementHost) tracker.host).config().isFlagEnabled(null, FeatureFlags.LEGACY_TRIGGER_FLAG)) {
                        ((MeasurementHost) tracker.host).sessionTimer.e(task.eventTime, false, false);
                        ((ScheduledRunnable) ((MeasurementHost) tracker.host).sessionTimer.w).cancel();
                    } else {
                        ((ScheduledRunnable) ((MeasurementHost) tracker.host).sessionTimer.w).cancel();
                        ((MeasurementHost) tracker.host).sessionTimer.e(task.eventTime, false, false);
                    }
                }
                ((MeasurementHost) tracker.host).logger().infoLog.logValue("Application backgrounded at: timestamp_millis", task.startTime);
                return;
            }

            default:
                TriggerHolder holder = (TriggerHolder) object;
                TriggerStore store = holder.triggers;
                TriggerHolder.check(store);
                store.checkThread();
                // Only a state of 1 leads to registration; any other value logs a warning and
                // returns.
                if (store.getState() == 1L) {
                    AppCore core = holder.core;
                    TriggerHolder.ensureRegistered(core);
                    TriggerTask triggerTask = new TriggerTask(core, 3);
                    // TriggerTask runs on a new thread, so this task returns without waiting for
                    // it.
                    Thread thread = new Thread(triggerTask);
                    thread.start();
                    return;
                } else {
                    AppLogger logger = holder.logger;
                    TriggerHolder.checkEligible(logger);
                    logger.warningLog.log("registerTrigger called but app not eligible");
                    return;
                }
        }
    }
}
