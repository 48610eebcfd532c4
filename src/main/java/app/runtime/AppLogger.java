/*
 * Gives the measurement runtime five log channels, each tied to one android.util.Log priority and
 * all writing under the one tag. Channel is an inner class, so each channel reads its owner's tag.
 */
package app.runtime;

import android.util.Log;

/** Log channels of the measurement runtime, one per priority, written to android.util.Log. */
public final class AppLogger {
    public final Channel traceLog = new Channel(Log.VERBOSE);
    public final Channel debugLog = new Channel(Log.DEBUG);
    public final Channel infoLog = new Channel(Log.INFO);
    public final Channel warningLog = new Channel(Log.WARN);
    public final Channel errorLog = new Channel(Log.ERROR);
    public final String tag;

    public AppLogger(String tag) {
        this.tag = tag;
    }

    public final class Channel {
        public final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, tag, message);
        }

        /**
         * A Throwable value is written with its full stack trace; any other value is joined as
         * text, so logValue("Logging event", "open") writes "Logging event: open" and a null
         * prints "null".
         */
        public void logValue(String message, Object value) {
            Log.println(priority, tag, value instanceof Throwable
                    ? message + ": " + Log.getStackTraceString((Throwable) value)
                    : message + ": " + value);
        }
    }
}
