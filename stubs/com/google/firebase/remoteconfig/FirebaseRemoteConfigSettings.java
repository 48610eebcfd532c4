// Stand-in for Firebase Remote Config's settings (the library is not available here): only the builder's
// minimum fetch interval is used.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    public static final class Builder {
        public long minimumFetchIntervalInSeconds;
    }
}
