/*
 * Holds one named configuration value with a default and an optional remote ValueSupplier. It
 * resolves in order: an explicit override, then the default when no Environment exists, then the
 * cached value on the main thread, otherwise a live read. A call from a worker thread also
 * refreshes the cachedValue of every flag in FeatureFlags.allFlags under REFRESH_LOCK. Main-thread
 * reads therefore see supplier values only after some worker has resolved a flag.
 */
package app.runtime;

import java.util.List;

import platform.Environment;
import threading.Threads;

public final class ConfigFlag {
    public static final Object REFRESH_LOCK = new Object();
    public final Object defaultValue;
    public final ValueSupplier remoteSource;
    public final String name;

    public final Object lock = new Object();
    public volatile Object cachedValue = null;

    public ConfigFlag(String name, Object defaultValue, ValueSupplier remoteSource) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.remoteSource = remoteSource;
    }

    public final Object resolve(Object overrideValue) {
        synchronized (lock) {}
        if (overrideValue != null) {
            return overrideValue;
        }

        if (Environment.instance == null) {
            return defaultValue;
        }

        synchronized (REFRESH_LOCK) {
            if (Threads.isMainThread()) {
                // Example: with a default of 30 and a supplier yielding 60, this returns 30 until
                // a worker-thread resolve caches 60.
                return cachedValue == null ? defaultValue : cachedValue;
            }
        }

        try {
            for (ConfigFlag flag : (List<ConfigFlag>) FeatureFlags.allFlags) {
                if (Threads.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object value = null;
                try {
                    ValueSupplier supplier = flag.remoteSource;
                    if (supplier != null) {
                        value = supplier.get();
                    }
                } catch (IllegalStateException ignored) {
                }
                synchronized (REFRESH_LOCK) {
                    flag.cachedValue = value;
                }
            }
        } catch (SecurityException e) {
        }

        // The worker path returns the live supplier result, not the value it just cached.
        if (remoteSource == null) {
            return defaultValue;
        }

        try {
            return remoteSource.get();
        } catch (SecurityException e) {
            return defaultValue;
        } catch (IllegalStateException e2) {
            return defaultValue;
        }
    }
}
