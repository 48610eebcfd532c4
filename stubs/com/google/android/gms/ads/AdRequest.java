// Stand-in for Google Mobile Ads' AdRequest (the SDK is not available here): holds the network extras.
// The stand-in ad service fills every request for a non-empty ad unit id with one placeholder ad and
// refuses an empty id, as the SDK does.
package com.google.android.gms.ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private final Map<Class<?>, Bundle> networkExtras;

    AdRequest(Map<Class<?>, Bundle> extras) {
        this.networkExtras = extras;
    }

    /** The error of a load for this ad unit id, or null when the placeholder ad is served. */
    public static LoadAdError checkAdUnit(String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid request: missing ad unit ID.", ERROR_DOMAIN);
        }
        return null;
    }

    /** Ad callbacks run on the main thread, after the load call returns. */
    public static void onMainThread(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static final class Builder {
        private final Map<Class<?>, Bundle> extras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            this.extras.put(adapterClass, extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(extras);
        }
    }
}
