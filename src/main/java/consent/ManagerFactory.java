/*
 * get reads the stored status through info on each call, so a status written later is picked up by
 * the next call.
 */
package consent;

import base.ApplicationHolder;

/** Resolves the consent status: the stored one, else the default. */
public final class ManagerFactory implements ValueProvider {
    public final ApplicationHolder app;
    public final ValueProvider defaults;
    public final ValueProvider store;
    public final ValueProvider executor;
    public final ValueProvider info;
    public final FormSource form;
    public final ValueProvider handler;

    public ManagerFactory(ApplicationHolder app, ValueProvider defaults, ValueProvider store, ValueProvider executor,
            ValueProvider info, FormSource form, ValueProvider handler) {
        this.app = app;
        this.defaults = defaults;
        this.store = store;
        this.executor = executor;
        this.info = info;
        this.form = form;
        this.handler = handler;
    }

    @Override
    public Object get() {
        // info returns null when nothing is stored, e.g. on first launch, and the defaults
        // provider's value is used then; a stored status, even 0, is returned as is.
        Object stored = info.get();
        return stored != null ? stored : defaults.get();
    }
}
