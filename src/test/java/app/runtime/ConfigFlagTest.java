/*
 * Tests how a ConfigFlag picks its value. An explicit argument wins; with no Environment the
 * flag's default applies. On the main thread only the cached value is read, while a read on a
 * worker thread fetches from the Environment. A supplier that throws yields the default rather
 * than an exception.
 */
package app.runtime;

import static org.junit.Assert.*;

import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import platform.Environment;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the library jobs need no app start
public class ConfigFlagTest {
    /**
     * Environment.instance and the flags' cached values are static, so each test resets them and
     * the next test sees none of its values.
     */
    @After
    public void clear() {
        Environment.instance = null;
        for (ConfigFlag flag : FeatureFlags.allFlags) {
            flag.cachedValue = null;
        }
    }

    @Test
    public void resolvesOverrideDefaultCachedThenFresh() throws Exception {
        ConfigFlag flag = FeatureFlags.LEGACY_SESSION_FLAG;
        // A non-null argument is returned as is, ahead of any stored value.
        assertEquals("x", flag.resolve("x"));
        assertEquals(false, flag.resolve(null)); // no Environment: the default
        Environment environment = new Environment();
        environment.values.put(flag.name, true);
        environment.values.put(FeatureFlags.LEGACY_TRIGGER_FLAG.name, true);
        Environment.instance = environment;
        assertEquals(false, flag.resolve(null)); // main thread, nothing cached yet
        // A worker read is fresh and refreshes every flag's cache.
        assertEquals(true, Executors.newSingleThreadExecutor().submit(() -> flag.resolve(null)).get());
        assertEquals(true, FeatureFlags.LEGACY_TRIGGER_FLAG.cachedValue);
        environment.values.put(flag.name, false);
        assertEquals(true, flag.resolve(null)); // main thread sees the cache only
        // MeasurementConfig's flag check sees the same cached value, even when built with false.
        assertTrue(new MeasurementConfig(false).isFlagEnabled(null, FeatureFlags.LEGACY_TRIGGER_FLAG));
    }

    @Test
    public void failingSupplierGivesDefault() throws Exception {
        Environment.instance = new Environment();
        ConfigFlag flag = new ConfigFlag("f", "d", () -> { throw new SecurityException(); });
        // The supplier throws SecurityException, yet the future completes with the default "d"
        // instead of failing.
        assertEquals("d", Executors.newSingleThreadExecutor().submit(() -> flag.resolve(null)).get());
    }
}
