// Stand-in for an obfuscated builder of Firebase Remote Config's config container (R8 placed it in this
// package): b holds the configs, a() builds the snapshot.
package com.google.android.gms.internal.ads;

import configfetch.ConfigSnapshot;

import org.json.JSONException;
import org.json.JSONObject;

public final class kk1 {
    public JSONObject b = new JSONObject();

    /** Builds a snapshot holding a copy of the configs. */
    public ConfigSnapshot a() throws JSONException {
        return new ConfigSnapshot(new JSONObject(b.toString()));
    }
}
