package com.google.android.gms.internal.ads;

/** Stand-in for the AdMob SDK's zzarn parcel (an internal); carried as a type only. */
public final class zzarn {
}
