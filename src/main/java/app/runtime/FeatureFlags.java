package app.runtime;

import java.util.Arrays;
import java.util.List;

import platform.Environment;

/** The registered flags; each reads its fresh value from the Environment, false when unset there. */
public final class FeatureFlags {
    public static final ConfigFlag LEGACY_SESSION_FLAG = flag("measurement.session.legacy_reset");
    public static final ConfigFlag LEGACY_TRIGGER_FLAG = flag("measurement.trigger.legacy_order");
    public static final List<ConfigFlag> allFlags = Arrays.asList(LEGACY_SESSION_FLAG, LEGACY_TRIGGER_FLAG);

    private static ConfigFlag flag(String name) {
        return new ConfigFlag(name, Boolean.FALSE, () -> Environment.lookup(name, Boolean.FALSE));
    }
}
