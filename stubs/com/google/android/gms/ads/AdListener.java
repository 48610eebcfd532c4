// Stand-in for Google Mobile Ads' AdListener (the SDK is not available here): callbacks of a banner or
// native ad load, all empty by default; the stand-in SDK calls them on the main thread.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClicked() {
    }
}
