// Stand-in for a Google Mobile Ads internal: the wrapper that hands an AdListener to the native
// ad loader's delegate (the int tells the steps apart).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;

public final class uj {
    public final AdListener listener;

    public uj(int kind, AdListener listener) {
        this.listener = listener;
    }
}
