package admob

import ads.AdsLoader
import ads.Interstitial
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Tracks a shown interstitial: an ad is shown once, so it is dropped when it shows or fails to.
 */
class InterstitialContentCallback(
    manager: AdsLoader,
    private val adsInformation: AdsInformation
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        Interstitial.interstitialAd = null
        Interstitial.isShowing = true
        adsInformation.onShow()
    }

    override fun onAdDismissedFullScreenContent() {
        Interstitial.interstitialAd = null
        Interstitial.isShowing = false
        adsInformation.onClose()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        Interstitial.interstitialAd = null
        Interstitial.isShowing = false
        adsInformation.onError(error.message)
    }

    override fun onAdClicked() {
        adsInformation.onClick()
    }
}
