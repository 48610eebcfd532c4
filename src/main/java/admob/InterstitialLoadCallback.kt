/*
 * Writes the result of an interstitial load into the shared Interstitial object. A loaded ad is
 * stored and a failure clears the slot. Both outcomes reset isLoading so another load can start,
 * and then AdsInformation is told the result.
 */
package admob

import ads.AdsLoader
import ads.Interstitial
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Keeps a loaded interstitial in Interstitial; either outcome ends the load.
 */
class InterstitialLoadCallback(
    manager: AdsLoader,
    private val adsInformation: AdsInformation
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // The ad is stored before onLoad so the listener can show it at once.
        Interstitial.interstitialAd = interstitialAd
        Interstitial.isLoading = false
        Log.d("AdsInformation", "admob Interstitial onAdLoaded")
        adsInformation.onLoad()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // After a failure the slot holds no ad, even one kept from an earlier load.
        Interstitial.interstitialAd = null
        Interstitial.isLoading = false
        Log.e("AdsInformation", "admob Interstitial onAdFailedToLoad: " + error.message)
        adsInformation.onError(error.message)
    }
}
