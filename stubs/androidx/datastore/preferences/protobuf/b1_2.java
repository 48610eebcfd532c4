package androidx.datastore.preferences.protobuf;

import java.io.IOException;

/** Stand-in for the shaded protobuf's schema: e writes a message's fields to a writer. */
public interface b1_2 {
    void e(Object message, Object writer) throws IOException;
}
