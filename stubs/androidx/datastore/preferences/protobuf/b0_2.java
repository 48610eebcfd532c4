package androidx.datastore.preferences.protobuf;

import java.nio.charset.Charset;

/** Stand-in for the shaded protobuf's Internal: a is UTF-8. */
public final class b0_2 {
    public static final Charset a = Charset.forName("UTF-8");
}
