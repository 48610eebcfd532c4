package com.google.android.gms.measurement.internal;

/** Stand-in for Play services measurement's zzo parcel (an internal); carried as a type only. */
public final class zzo {
}
