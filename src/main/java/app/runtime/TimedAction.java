/*
 * Applies a long value to the AppCore according to kind. Kind 0 stores it as the session timeout
 * duration and logs it. Any other kind passes it to applyDataCollection with true and then asks
 * services to collect session state.
 */
package app.runtime;

import java.util.concurrent.atomic.AtomicReference;

public final class TimedAction implements Runnable {
    public final int kind;
    public final long duration;
    public final AppCore owner;

    public TimedAction(AppCore owner, long duration, int kind) {
        this.kind = kind;
        this.duration = duration;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        long duration = this.duration;
        AppCore owner = this.owner;
        switch (kind) {
            case 0:
                owner.settings().sessionTimeoutDuration.set(duration);
                owner.logger().debugLog.logValue("Session timeout duration set", duration);
                break;
            default:
                owner.applyDataCollection(true, duration);
                // This task keeps no reference to the new AtomicReference, so it never reads what
                // is written into it.
                owner.services().collectSessionState(new AtomicReference<>());
                break;
        }
    }
}
