package com.google.android.gms.internal.ads;

/** Stand-in for the AdMob SDK's flag constants (internal dg). */
public final class dg {
    public static final yf Ba = new yf("gads:overlay:ignore_pending_id");
}
