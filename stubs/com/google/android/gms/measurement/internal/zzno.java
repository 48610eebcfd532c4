package com.google.android.gms.measurement.internal;

/** Stand-in for Play services measurement's zzno parcel (an internal); carried as a type only. */
public final class zzno {
}
