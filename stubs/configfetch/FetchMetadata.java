// Stand-in for Firebase Remote Config's ConfigMetadataClient: the preferences holding the fetch settings
// and the time of the last successful fetch.
package configfetch;

import android.content.SharedPreferences;

public final class FetchMetadata {
    public final SharedPreferences prefs;

    public FetchMetadata(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
