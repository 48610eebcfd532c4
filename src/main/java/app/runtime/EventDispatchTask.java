/*
 * Captures the arguments of one event-logging call and replays them into AppCore.logEventInternal
 * when run, so the call can be queued and carried out later. The only constructor sets
 * previousName to null, so these tasks never pass one.
 */
package app.runtime;

import android.os.Bundle;

/**
 * Dispatcher for event data
 */
public final class EventDispatchTask implements Runnable {
    public final String name;
    public final String origin;
    public final long timestamp;
    public final Bundle params;
    public final boolean deferred;
    public final boolean trusted;
    public final boolean persistent;
    public final String previousName;
    public final AppCore owner;

    public EventDispatchTask(AppCore owner, String eventName, String eventLabel, long eventTime, Bundle data, boolean isPaused, boolean isTrustedEvent, boolean shouldLog) {
        this.name = eventName;
        this.origin = eventLabel;
        this.timestamp = eventTime;
        this.params = data;
        // The constructor's isPaused, isTrustedEvent and shouldLog arrive as deferred, trusted and
        // persistent, in that order.
        this.deferred = isPaused;
        this.trusted = isTrustedEvent;
        this.persistent = shouldLog;
        this.previousName = null;
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.logEventInternal(name, origin, timestamp, params, deferred, trusted, persistent, previousName);
    }
}
