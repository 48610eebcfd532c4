package app.runtime;

/** Measurement switches: whether tracking is on, and the value of each feature flag. */
public final class MeasurementConfig {
    public final boolean trackingEnabled;

    public MeasurementConfig(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public boolean isFlagEnabled(String appId, ConfigFlag flag) {
        return (Boolean) flag.resolve(null);
    }
}
