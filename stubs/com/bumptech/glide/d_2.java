// Stand-in for the app's obfuscated analytics / crash-report logger (R8 merged it into com.bumptech.glide.d):
// events and caught exceptions are kept in this process and written to the log; nothing is sent.
package com.bumptech.glide;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class d_2 {
    public static final List<String> events = new CopyOnWriteArrayList<>();
    public static final List<Throwable> errors = new CopyOnWriteArrayList<>();

    /** Logs an analytics event (a screen or button name). */
    public static void q(String event) {
        events.add(event);
        Log.d("Analytics", "event: " + event);
    }

    /** Reports a caught, non-fatal exception. */
    public static void r(String tag, Throwable e) {
        errors.add(e);
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
