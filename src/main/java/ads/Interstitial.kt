package ads

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import nativeads.NativeAdStore

/**
 * The one interstitial state of the app: the loaded ad, whether it is loading or showing, and
 * the native ad slot (the one NativeAdStore holds).
 */
object Interstitial {
    var isEnable = false
    var interstitialAd: InterstitialAd? = null
    var isLoading = false
    var isShowing = false
    var nativeAd: NativeAd?
        get() = NativeAdStore.nativeAd
        set(value) {
            NativeAdStore.nativeAd = value
        }
}
