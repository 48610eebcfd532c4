/*
 * Gives one id that stays the same while the store keeps it: get returns the stored id, and on the
 * first call makes a random UUID and saves it.
 */
package consent;

import android.content.SharedPreferences;

import java.util.UUID;

import base.ApplicationHolder;

/** A device id for consent requests, made once and kept in the store. */
public final class DeviceSource implements ValueProvider {
    public final ApplicationHolder app;
    public final ValueProvider store;

    public DeviceSource(ApplicationHolder app, ValueProvider store) {
        this.app = app;
        this.store = store;
    }

    /**
     * Synchronized so two first calls cannot make different ids; apply updates the in-memory
     * preferences at once, so the next read sees the id before the disk write ends.
     */
    @Override
    public synchronized Object get() {
        SharedPreferences prefs = (SharedPreferences) store.get();
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
