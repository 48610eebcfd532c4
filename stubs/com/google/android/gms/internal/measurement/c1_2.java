package com.google.android.gms.internal.measurement;

/** Stand-in for Play services measurement's event-listener wrapper (internal c1). */
public final class c1_2 {
    public final Object listener;

    public c1_2(Object listener) {
        this.listener = listener;
    }
}
