package com.google.android.gms.internal.ads;

/** Stand-in for the AdMob SDK's ad-request supplier interface (internal jx0). */
public interface jx0 {
    Object a_5();
}
