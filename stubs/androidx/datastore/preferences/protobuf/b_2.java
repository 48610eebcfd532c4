package androidx.datastore.preferences.protobuf;

/** Stand-in for the shaded protobuf's message base. */
public abstract class b_2 {
}
