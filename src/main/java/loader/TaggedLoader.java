/*
 * Splits the model's string at the first comma: the part before it is checked as a data header and
 * the part after it is decoded.
 */
package loader;

import android.util.Base64;

import java.io.ByteArrayInputStream;

import common.TypedHandle;

/** Loads data: URLs (base64 payload); kind 1 gives the bytes as a stream. */
public final class TaggedLoader implements Loader {
    public final int kind;
    public final TypedHandle handle;

    public TaggedLoader(int kind, TypedHandle handle) {
        this.kind = kind;
        this.handle = handle;
    }

    @Override
    public Object load(Object model) {
        String uri = model.toString();
        int comma = uri.indexOf(',');
        // For "data:audio/mpeg;base64,AAAA" the header "data:audio/mpeg;base64" passes; a missing
        // comma, data: prefix or ;base64 marker gives null.
        if (!uri.startsWith("data:") || comma < 0 || !uri.substring(0, comma).endsWith(";base64")) {
            return null;
        }
        byte[] bytes = Base64.decode(uri.substring(comma + 1), Base64.DEFAULT);
        return kind == 1 ? new ByteArrayInputStream(bytes) : bytes;
    }
}
