package com.google.android.gms.internal.ads;

/** Stand-in for the AdMob SDK's overlay event (internal zs0): a is the code, b the pending id. */
public final class zs0 {
    public final int a;
    public final String b;

    public zs0(int code, String pendingId) {
        this.a = code;
        this.b = pendingId;
    }
}
