// Stand-in for Firebase Remote Config's activate step: the last fetched configs become the active ones,
// which are read over the defaults. The result is false when there was nothing new to activate.
package remoteconfig;

import async.Operation;

import configfetch.ConfigSnapshot;

import tasks.TaskUtils;

public final class FetchActivator implements Operation.SuccessContinuation {
    private final RemoteConfigClient config;

    public FetchActivator(RemoteConfigClient config) {
        this.config = config;
    }

    @Override
    public Operation then(Object ignored) {
        ConfigSnapshot fetched = config.fetcher.fetchedCache.get();
        ConfigSnapshot active = config.activatedCache.get();
        if (fetched == null || (active != null && active.configs.toString().equals(fetched.configs.toString()))) {
            return TaskUtils.forResult(false);
        }
        config.activatedCache.put(fetched);
        return TaskUtils.forResult(true);
    }
}
