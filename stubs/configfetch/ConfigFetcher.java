// Stand-in for Firebase Remote Config's ConfigFetchHandler: what a fetch needs (metadata, headers, the
// installation id, the fetched-config cache, an executor). The fetch itself is fetching.FetchContinuation.
package configfetch;

import android.content.Context;
import android.content.SharedPreferences;

import async.Operation;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

import tasks.TaskUtils;

public final class ConfigFetcher {
    /** The library's default minimum fetch interval: 12 hours. */
    public static final long DEFAULT_FETCH_INTERVAL = 43200L;

    public final Context context;
    public final FetchMetadata metadata;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final Installations installations;
    public final ConfigCache fetchedCache;
    public final Executor executor;

    public ConfigFetcher(Context context, SharedPreferences prefs, ConfigCache fetchedCache, Executor executor) {
        this.context = context;
        this.metadata = new FetchMetadata(prefs);
        this.installations = new Installations(prefs);
        this.fetchedCache = fetchedCache;
        this.executor = executor;
    }

    /** Stand-in for Firebase Installations: a random id made once and kept in the preferences. */
    public static final class Installations {
        private final SharedPreferences prefs;

        Installations(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public synchronized Operation getId() {
            String id = prefs.getString("installation_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("installation_id", id).apply();
            }
            return TaskUtils.forResult(id);
        }
    }
}
