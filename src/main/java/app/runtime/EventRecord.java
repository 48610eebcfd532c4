/*
 * Holds the name, origin, timestamp and params of one event. AppCore.logEventInternal creates
 * these records and EventRecorder.dispatch collects them. The fields are final, but the params
 * Bundle can still be changed by whoever holds it.
 */
package app.runtime;

import android.os.Bundle;

/** One logged or dispatched event. */
public final class EventRecord {
    public final String name;
    public final String origin;
    public final long timestamp;
    public final Bundle params;

    public EventRecord(String name, String origin, long timestamp, Bundle params) {
        this.name = name;
        this.origin = origin;
        this.timestamp = timestamp;
        this.params = params;
    }
}
