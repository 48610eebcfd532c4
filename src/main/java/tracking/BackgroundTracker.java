package tracking;

/** Holds the MeasurementHost and the DelayedBackgroundTask that is pending, if any. */
public final class BackgroundTracker {
    public final Object host;
    public Object pending;

    public BackgroundTracker(Object host) {
        this.host = host;
    }
}
