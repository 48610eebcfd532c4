// Stand-in for Firebase Remote Config's fetch step. There is no Firebase server here: the configs are read
// from a local source named by the system property "remoteconfig.source" or, when that is unset, by the
// string resource "remote_config_source": a file path, or a URL on this machine (file:, http://localhost...).
// The source holds the server's fetch response: {"entries": {"key": "value", ...}}. With no source, or one
// that can't be read, the fetch fails. A fetch younger than the minimum interval returns the last result.
package fetching;

import android.content.Context;
import android.content.SharedPreferences;

import async.Operation;

import configfetch.ConfigFetcher;
import configfetch.ConfigSnapshot;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

import org.json.JSONObject;

import tasks.TaskUtils;

public final class FetchContinuation implements Operation.Continuation {
    public static final String SOURCE_PROPERTY = "remoteconfig.source";

    private final ConfigFetcher fetcher;
    private final long minimumFetchIntervalSeconds;
    private final Map<String, String> headers;

    public FetchContinuation(ConfigFetcher fetcher, long minimumFetchIntervalSeconds, Map<String, String> headers) {
        this.fetcher = fetcher;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
        this.headers = headers;
    }

    @Override
    public Operation then(Operation installationId) throws Exception {
        if (!installationId.isSuccessful()) throw new IOException("No installation id", installationId.getException());
        SharedPreferences prefs = fetcher.metadata.prefs;
        long now = System.currentTimeMillis();
        long lastFetch = prefs.getLong("last_fetch_time_in_millis", -1L);
        ConfigSnapshot cached = fetcher.fetchedCache.get();
        if (cached != null && lastFetch >= 0 && now - lastFetch < minimumFetchIntervalSeconds * 1000L) {
            return TaskUtils.forResult(cached);
        }
        String source = System.getProperty(SOURCE_PROPERTY);
        Context context = fetcher.context;
        int resId = context.getResources().getIdentifier("remote_config_source", "string", context.getPackageName());
        if ((source == null || source.isEmpty()) && resId != 0) source = context.getString(resId);
        if (source == null || source.isEmpty()) {
            throw new IOException("No remote config source: set the system property " + SOURCE_PROPERTY
                    + " or the string resource remote_config_source");
        }
        int timeoutMillis = (int) (prefs.getLong("fetch_timeout_in_seconds", 60L) * 1000L);
        InputStream in;
        if (source.contains("://")) {
            URLConnection connection = new URL(source).openConnection();
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            in = connection.getInputStream();
        } else {
            in = new FileInputStream(source);
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream stream = in) {
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) body.write(buffer, 0, n);
        }
        JSONObject entries = new JSONObject(body.toString("UTF-8")).optJSONObject("entries");
        ConfigSnapshot fetched = new ConfigSnapshot(entries == null ? new JSONObject() : entries);
        fetcher.fetchedCache.put(fetched);
        prefs.edit().putLong("last_fetch_time_in_millis", now).apply();
        return TaskUtils.forResult(fetched);
    }
}
