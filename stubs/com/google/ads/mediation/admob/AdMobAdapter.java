// Stand-in for the AdMob mediation adapter class (the SDK is not available here): used only as the key of
// the network extras bundle in an AdRequest.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
