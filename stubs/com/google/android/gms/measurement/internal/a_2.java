package com.google.android.gms.measurement.internal;

/**
 * Stand-in for Play services measurement's session counter (internal a): on resume, g
 * starts a new session when the last resume is older than the session timeout, and keeps the time.
 */
public final class a_2 {
    public final Object v;
    public long sessionTimeoutMillis = 1800000L;
    public long lastResumeTime;
    public int sessionCount;

    public a_2(Object host) {
        this.v = host;
    }

    public void g(boolean force, long now) {
        if (force || lastResumeTime == 0 || now - lastResumeTime > sessionTimeoutMillis) {
            sessionCount++;
        }
        lastResumeTime = now;
    }
}
