// Stand-in for the Firebase Remote Config setConfigSettings step (the int tells the steps apart): stores
// the fetch timeout and minimum fetch interval in the client's metadata.
package runnables;

import java.util.concurrent.Callable;

import remoteconfig.RemoteConfigClient;
import settings.FetchSettings;

public final class IndexedTask implements Callable<Void> {
    private final RemoteConfigClient client;
    private final FetchSettings settings;

    public IndexedTask(RemoteConfigClient client, int kind, FetchSettings settings) {
        this.client = client;
        this.settings = settings;
    }

    @Override
    public Void call() {
        client.fetcher.metadata.prefs.edit()
                .putLong("fetch_timeout_in_seconds", settings.fetchTimeoutInSeconds)
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds)
                .commit();
        return null;
    }
}
