// Stand-in for an obfuscated Google Mobile Ads internal: the wrapper that hands an AdListener to the native
// ad loader's delegate (the int is R8's merge id).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;

public final class uj {
    public final AdListener listener;

    public uj(int kind, AdListener listener) {
        this.listener = listener;
    }
}
