/*
 * Defers one of two owner calls, chosen by the constructor used: kind 0 applies a user property
 * update on AppCore, and kind 1 passes two event records to EventRecorder.dispatch. The shared
 * fields first, second, timestamp and flag carry each constructor's arguments in matching
 * positions. run casts them back according to kind.
 */
package app.runtime;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final long timestamp;
    public final boolean flag;
    public final EventCallback owner;

    public DeferredTask(AppCore owner, UserProperty prevProperty, long timestamp, boolean isEnabled, UserProperty property) {
        this.kind = 0;
        // first is the property that gets registered and written; second only reaches
        // notifyUserChange.
        this.first = prevProperty;
        this.timestamp = timestamp;
        this.flag = isEnabled;
        this.second = property;
        this.owner = owner;
    }

    public DeferredTask(EventRecorder owner, EventRecord prevHolder, EventRecord holder, long startTime, boolean trigger) {
        this.kind = 1;
        this.first = prevHolder;
        this.second = holder;
        this.timestamp = startTime;
        this.flag = trigger;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        EventCallback owner = this.owner;
        switch (kind) {
            case 0: {
                AppCore core = (AppCore) owner;
                UserProperty property = (UserProperty) first;
                core.registerUser(property);
                // The property is registered before it is written, and notifyUserChange then
                // receives both properties.
                AppCore.setUserPropertyInternal(core, property, timestamp, false, flag);
                AppCore.notifyUserChange(core, property, (UserProperty) second);
                return;
            }
            default:
                ((EventRecorder) owner).dispatch((EventRecord) first, (EventRecord) second, timestamp, flag, null);
                return;
        }
    }
}
