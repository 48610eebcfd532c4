// Stand-in for Firebase Remote Config's ConfigCacheClient: keeps one config set (defaults, fetched or
// activated) in the client's preferences, so it outlives the process as the library's files do.
package configfetch;

import android.content.SharedPreferences;

import async.Operation;

import org.json.JSONException;
import org.json.JSONObject;

import tasks.TaskUtils;

public final class ConfigCache {
    private final SharedPreferences prefs;
    private final String key;

    public ConfigCache(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public Operation put(ConfigSnapshot snapshot) {
        prefs.edit().putString(key, snapshot.configs.toString()).commit();
        return TaskUtils.forResult(snapshot);
    }

    /** The stored set, or null when none was stored. */
    public ConfigSnapshot get() {
        String json = prefs.getString(key, null);
        try {
            return json == null ? null : new ConfigSnapshot(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }
}
