package com.google.android.gms.internal.ads;

/** Stand-in for the AdMob SDK's forwarding callback interface (internal x7). */
public interface x7_2 {
    void b(zzarn value);
}
