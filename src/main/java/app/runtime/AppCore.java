/*
 * Keeps measurement state in memory: user properties in a map, logged events in a list, the
 * current and previous UserProperty, and the data collection switch. The instance methods that
 * change state are synchronized on the AppCore, and the static helpers lock the core passed to
 * them, so both share one monitor. Services builds a session Bundle from MeasurementSettings and
 * collectionEnabled.
 */
package app.runtime;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** Front end of the measurement runtime: user properties, logged events and data collection. */
public class AppCore implements EventCallback {
    /**
     * Keyed by property name; setting a name again replaces its value.
     */
    public final Map<String, Object> userProperties = new HashMap<>();
    /**
     * Grows by one entry with each logEventInternal, and no method here removes entries.
     */
    public final List<EventRecord> events = new ArrayList<>();
    public UserProperty current;
    public UserProperty previous;
    public long propertyTime;
    public boolean collectionEnabled;
    public long collectionTimeout;
    private final MeasurementSettings settings;
    private final AppLogger logger;
    private final Services services = new Services();

    public AppCore(MeasurementSettings settings, AppLogger logger) {
        this.settings = settings;
        this.logger = logger;
    }

    public synchronized void registerUser(UserProperty property) {
        current = property;
    }

    /**
     * Only the name, value and timestamp are stored. They are written under the core's lock, so
     * the map and propertyTime change together.
     */
    public static void setUserPropertyInternal(AppCore core, UserProperty property, long timestamp, boolean fromOrigin, boolean enabled) {
        synchronized (core) {
            core.userProperties.put(property.name, property.value);
            core.propertyTime = timestamp;
        }
    }

    /**
     * Only previous is stored under the lock, and logging happens outside it. current is read only
     * for its name, so a null current throws NullPointerException.
     */
    public static void notifyUserChange(AppCore core, UserProperty current, UserProperty previous) {
        synchronized (core) {
            core.previous = previous;
        }
        core.logger.debugLog.logValue("User property changed", current.name);
    }

    /**
     * Stores name, origin, timestamp and params as an EventRecord, then logs the name at verbose
     * priority.
     */
    public synchronized void logEventInternal(String name, String origin, long timestamp, Bundle params,
            boolean deferred, boolean trusted, boolean persistent, String previousName) {
        events.add(new EventRecord(name, origin, timestamp, params));
        logger.traceLog.logValue("Logging event", name);
    }

    public MeasurementSettings settings() {
        return settings;
    }

    public AppLogger logger() {
        return logger;
    }

    public synchronized void applyDataCollection(boolean enabled, long timeout) {
        collectionEnabled = enabled;
        collectionTimeout = timeout;
    }

    public Services services() {
        return services;
    }

    /** Gathers the session state into a Bundle, keeping the last one collected. */
    public final class Services {
        public Bundle lastState;

        /**
         * Reads both settings fresh from SharedPreferences on each call, hands the Bundle back
         * through out, and also keeps it in lastState.
         */
        public void collectSessionState(AtomicReference<Bundle> out) {
            Bundle state = new Bundle();
            state.putBoolean("in_background", settings.inBackground.get());
            // This is 1800000 ms, or 30 minutes, unless a timeout has been set.
            state.putLong("session_timeout", settings.sessionTimeoutDuration.get());
            state.putBoolean("collection_enabled", collectionEnabled);
            out.set(state);
            lastState = state;
        }
    }
}
