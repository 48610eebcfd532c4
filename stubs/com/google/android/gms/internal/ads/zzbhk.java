// Stand-in for a Google Mobile Ads internal: the native ad options parcel (version, image
// settings, AdChoices placement, video options). The placeholder ad has no images, video or AdChoices,
// so the options change nothing.
package com.google.android.gms.internal.ads;

public final class zzbhk {
    public zzbhk(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
                 int adChoicesPlacement, Object videoOptions, boolean customMuteThisAdRequested, int mediaAspectRatio,
                 int swipeGestureDirection, boolean tapsAllowed, int swipeMask) {
    }
}
