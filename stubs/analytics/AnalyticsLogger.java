// Stand-in for the app's analytics / crash-report logger:
// events and caught exceptions are kept in this process and written to the log; nothing is sent.
package analytics;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AnalyticsLogger {
    public static final List<String> events = new CopyOnWriteArrayList<>();
    public static final List<Throwable> errors = new CopyOnWriteArrayList<>();

    /** Logs an analytics event (a screen or button name). */
    public static void logEvent(String event) {
        events.add(event);
        Log.d("Analytics", "event: " + event);
    }

    /** Reports a caught, non-fatal exception. */
    public static void logException(String tag, Throwable e) {
        errors.add(e);
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
