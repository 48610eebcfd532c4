// Stand-in for FirebaseRemoteConfig (the library is not available here): the default, fetched and active
// config sets of the app, kept in its own preferences file, and the executor its steps run on.
package remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;

import configfetch.ConfigCache;
import configfetch.ConfigFetcher;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class RemoteConfigClient {
    private static final Executor BACKGROUND = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "remote-config");
        thread.setDaemon(true);
        return thread;
    });

    public final Context context;
    public final Executor executor = BACKGROUND;
    public final ConfigCache defaultsCache;
    public final ConfigCache activatedCache;
    public final ConfigFetcher fetcher;

    public RemoteConfigClient(Context context) {
        this.context = context;
        SharedPreferences prefs = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE);
        defaultsCache = new ConfigCache(prefs, "defaults");
        activatedCache = new ConfigCache(prefs, "activated");
        fetcher = new ConfigFetcher(context, prefs, new ConfigCache(prefs, "fetched"), BACKGROUND);
    }
}
