package com.google.android.gms.internal.ads;

/**
 * Stand-in for Play services' engagement timer (internal m3): u is the start of the
 * current session, v the last engagement mark, w the scheduled session-end runnable, x the host.
 */
public final class m3_2 {
    public long u;
    public long v;
    public Object w;
    public final Object x;
    public long engagementMillis;

    public m3_2(Object host) {
        this.x = host;
    }

    /** Adds the time since the last mark to the engagement time; under 1 s it waits unless forced. */
    public boolean e(long time, boolean force, boolean sendEvent) {
        long elapsed = time - v;
        if (!force && elapsed < 1000) {
            return false;
        }
        engagementMillis += elapsed;
        v = time;
        return true;
    }
}
