/*
 * Groups the TriggerStore, AppCore, AppLogger and enabled flag. Each static check throws
 * IllegalStateException for a null argument and otherwise does nothing. enabled is volatile, so a
 * write on one thread is seen by reads on others.
 */
package app.runtime;

/** The pieces trigger registration needs; the static checks fail while one is not created. */
public final class TriggerHolder {
    public final TriggerStore triggers;
    public final AppCore core;
    public final AppLogger logger;
    public volatile boolean enabled;

    public TriggerHolder(TriggerStore triggers, AppCore core, AppLogger logger, boolean enabled) {
        this.triggers = triggers;
        this.core = core;
        this.logger = logger;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static void check(TriggerStore store) {
        require(store);
    }

    public static void ensureRegistered(AppCore core) {
        require(core);
    }

    public static void checkEligible(AppLogger logger) {
        require(logger);
    }

    /**
     * The three static checks share this one test, and all throw the same message, so only the
     * stack trace tells which component was missing.
     */
    private static void require(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
