package app.runtime;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Records the current event record and the one it replaced, as DeferredTask hands them over. */
public final class EventRecorder implements EventCallback {
    public final List<EventRecord> dispatched = new ArrayList<>();
    public EventRecord previous;
    public long lastDispatchTime;

    public void dispatch(EventRecord previous, EventRecord current, long startTime, boolean trigger, Bundle extras) {
        this.previous = previous;
        this.lastDispatchTime = startTime;
        dispatched.add(current);
    }
}
