package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

/** Stand-in for Play services' config content-provider handle (internal n4): u resolver, v uri, C the key and value columns. */
public final class n4_2 {
    public static final String[] C = {"key", "value"};
    public final ContentResolver u;
    public final Uri v;

    public n4_2(ContentResolver resolver, Uri uri) {
        this.u = resolver;
        this.v = uri;
    }
}
