// Stand-in for Google UMP's ConsentDebugSettings (the SDK is not available here): a value holder.
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ConsentDebugSettings {
    public final List<String> testDeviceHashedIds;

    ConsentDebugSettings(List<String> ids) {
        this.testDeviceHashedIds = ids;
    }

    public static final class Builder {
        private final List<String> ids = new ArrayList<>();

        /**
         * The context is ignored here, unlike in the UMP SDK's builder.
         */
        public Builder(Context context) {
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            ids.add(hashedId);
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(ids);
        }
    }
}
