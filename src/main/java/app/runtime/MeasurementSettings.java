/*
 * Wraps the "measurement_settings" SharedPreferences file in two typed settings. Each get reads
 * the preferences again, and each set writes with apply, which updates the in-memory value at once
 * and writes to disk in the background. AppCore.Services reads both settings when it builds a
 * session Bundle.
 */
package app.runtime;

import android.content.Context;
import android.content.SharedPreferences;

/** Persistent measurement settings, kept in a SharedPreferences file. */
public final class MeasurementSettings {
    public final BooleanSetting inBackground;
    public final LongSetting sessionTimeoutDuration;

    public MeasurementSettings(Context context) {
        // Every instance opens the same file by name, so they all share the same values.
        SharedPreferences prefs = context.getSharedPreferences("measurement_settings", Context.MODE_PRIVATE);
        inBackground = new BooleanSetting(prefs, "app_backgrounded");
        // The 1800000 ms default, or 30 minutes, is returned until set stores another value.
        sessionTimeoutDuration = new LongSetting(prefs, "session_timeout", 1800000L);
    }

    public static final class BooleanSetting {
        private final SharedPreferences prefs;
        private final String key;

        BooleanSetting(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public boolean get() {
            // This reads false until set has stored a value.
            return prefs.getBoolean(key, false);
        }

        public void set(boolean value) {
            // apply returns before the disk write finishes, but a following get already sees the
            // new value.
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public static final class LongSetting {
        private final SharedPreferences prefs;
        private final String key;
        private final long defaultValue;

        LongSetting(SharedPreferences prefs, String key, long defaultValue) {
            this.prefs = prefs;
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public long get() {
            return prefs.getLong(key, defaultValue);
        }

        public void set(long value) {
            prefs.edit().putLong(key, value).apply();
        }
    }
}
