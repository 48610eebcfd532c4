package com.google.android.gms.internal.ads;

/** Stand-in for the AdMob SDK's flag key (internal yf). */
public final class yf {
    public final String name;

    public yf(String name) {
        this.name = name;
    }
}
