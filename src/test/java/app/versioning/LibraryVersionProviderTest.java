/*
 * Tests LibraryVersionProvider and LibraryVersionInfo. Built with 0 and a KindedSource, the
 * provider makes a LibraryVersion for a library name from a value read from the Context that
 * Dependencies supply; the source's kind chooses which value. Built with 1 and a ComponentSpec, it
 * returns whatever the spec's function creates. LibraryVersionInfo joins versions into
 * space-separated "name/version" pairs, adding those registered later.
 */
package app.versioning;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import components.ComponentSpec;
import container.Dependencies;
import factories.KindedSource;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the library jobs need no app start
public class LibraryVersionProviderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every lookup casts the application object to the requested type, so only types it satisfies,
     * such as Context, can be fetched.
     */
    private final Dependencies deps = new Dependencies() {
        @Override
        public <T> T get(Class<T> type) {
            return type.cast(context);
        }
    };

    /**
     * Builds a provider with first argument 0 for the given kind and returns the version text it
     * makes for library "lib".
     */
    private String value(int kind) {
        return ((LibraryVersion) new LibraryVersionProvider(0, new KindedSource(kind), "lib").create(deps)).version;
    }

    @Test
    public void reportsSdksFormFactorAndInstallerFromContext() {
        assertEquals(String.valueOf(context.getApplicationInfo().targetSdkVersion), value(13));
        assertEquals(String.valueOf(context.getApplicationInfo().minSdkVersion), value(14));
        // With no watch feature and no installer set yet, kinds 15 and 0 give empty text, while 13
        // and 14 gave the target and minimum SDK.
        assertEquals("", value(15));
        assertEquals("", value(0));
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        // Installer names are rewritten: "store app/v2" comes back as "store_app_v2", with the
        // space and the slash each replaced by an underscore.
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "store app/v2");
        assertEquals("watch", value(15));
        assertEquals("store_app_v2", value(0));
        // Kind 1 gives the same installer value, and two LibraryVersion objects with equal name
        // and version are equal.
        assertEquals(new LibraryVersion("lib", "store_app_v2"),
                new LibraryVersionProvider(0, new KindedSource(1), "lib").create(deps));
        assertEquals("LibraryVersion{libraryName=lib, version=watch}",
                new LibraryVersionProvider(0, new KindedSource(15), "lib").create(deps).toString());
        // With first argument 1 the provider hands creation to the ComponentSpec's function, which
        // here fetches the Context from deps.
        assertSame(context, new LibraryVersionProvider(1, new ComponentSpec(c -> c.get(Context.class)), "trace").create(deps));
    }

    @Test
    public void describeJoinsFixedAndRegisteredVersions() {
        // A holder whose value is a Set, used as the registry for versions added after
        // construction.
        TaggedHolder registry = new TaggedHolder(0);
        LibraryVersionInfo info = new LibraryVersionInfo(new LinkedHashSet<>(Arrays.asList(
                new LibraryVersion("fire-core", "20.1"), new LibraryVersion("kotlin", "2.2"))), registry);
        // Fixed versions come first, in the LinkedHashSet's insertion order.
        assertEquals("fire-core/20.1 kotlin/2.2", info.describe());
        ((java.util.Set) registry.value).add(new LibraryVersion("fire-iid", "21"));
        // A version added to the registry later shows up on the next describe, after the fixed
        // ones.
        assertEquals("fire-core/20.1 kotlin/2.2 fire-iid/21", info.describe());
        // No versions join to the empty string, with no stray separator.
        assertEquals("", LibraryVersionInfo.joinVersions(new LinkedHashSet<>()));
    }
}
