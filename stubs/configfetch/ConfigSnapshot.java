// Stand-in for the Firebase Remote Config ConfigContainer: one set of key/value configs.
package configfetch;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigSnapshot {
    public final JSONObject configs;

    public ConfigSnapshot(JSONObject configs) {
        this.configs = configs;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public JSONObject configs = new JSONObject();

        /** Builds a snapshot holding a copy of the configs. */
        public ConfigSnapshot build() throws JSONException {
            return new ConfigSnapshot(new JSONObject(configs.toString()));
        }
    }
}
