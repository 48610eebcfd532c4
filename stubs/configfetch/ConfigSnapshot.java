// Stand-in for the renamed Firebase Remote Config ConfigContainer: one set of key/value configs.
package configfetch;

import com.google.android.gms.internal.ads.kk1;

import org.json.JSONObject;

public final class ConfigSnapshot {
    public final JSONObject configs;

    public ConfigSnapshot(JSONObject configs) {
        this.configs = configs;
    }

    public static kk1 newBuilder() {
        return new kk1();
    }
}
