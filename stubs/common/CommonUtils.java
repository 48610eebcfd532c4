// Stand-in for shared helpers: Kotlin's Intrinsics.areEqual and the Firebase Remote Config entry points
// (the client of this app, and a value read from the active configs over the defaults).
package common;

import android.app.ActivityThread;
import android.app.Application;

import configfetch.ConfigCache;
import configfetch.ConfigSnapshot;

import remoteconfig.ConfigValue;
import remoteconfig.RemoteConfigClient;

public final class CommonUtils {
    private static RemoteConfigClient remoteConfig;

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * The client of the running application, made once per application object (Firebase finds the
     * application through its init provider; here the framework's current application is asked).
     */
    public static synchronized RemoteConfigClient getRemoteConfig() {
        Application app = ActivityThread.currentApplication();
        if (remoteConfig == null || remoteConfig.context != app) remoteConfig = new RemoteConfigClient(app);
        return remoteConfig;
    }

    public static ConfigValue getValue(RemoteConfigClient config, String key) {
        for (ConfigCache cache : new ConfigCache[]{config.activatedCache, config.defaultsCache}) {
            ConfigSnapshot snapshot = cache.get();
            if (snapshot != null && snapshot.configs.has(key)) return new ConfigValue(snapshot.configs.optString(key));
        }
        return new ConfigValue(null);
    }
}
