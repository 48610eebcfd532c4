package consent;

import android.content.SharedPreferences;

import base.ApplicationHolder;

/** The consent status stored by an earlier request, or null when none was stored. */
public final class InfoSource implements ValueProvider {
    public final ApplicationHolder app;
    public final ValueProvider store;

    public InfoSource(ApplicationHolder app, ValueProvider store) {
        this.app = app;
        this.store = store;
    }

    @Override
    public Object get() {
        SharedPreferences prefs = (SharedPreferences) store.get();
        return prefs.contains("consent_status") ? prefs.getInt("consent_status", 0) : null;
    }
}
