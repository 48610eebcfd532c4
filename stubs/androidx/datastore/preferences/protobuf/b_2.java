package androidx.datastore.preferences.protobuf;

/** Stand-in for the shaded protobuf's message base (obfuscated b). */
public abstract class b_2 {
}
