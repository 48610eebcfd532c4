// Stand-in for the Google Mobile Ads client logger: writes the error to the log.
package logging;

import android.util.Log;

public final class AdLogger {
    public static void error(String message, Throwable e) {
        Log.e("Ads", message, e);
    }
}
