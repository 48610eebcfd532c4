package adsmanager

import adcallbacks.AdLoadCallback
import com.elrovik.ringtones.adsconfig.admob.AdmobNativeLoader
import com.google.android.gms.ads.nativead.NativeAd
import nativeads.NativeAdStore

/**
 * Keeps a loaded native ad for the language screen, ends the load and tells the callback.
 */
class NativeAdLoadedHandler(
    loader: AdmobNativeLoader,
    private val callback: AdLoadCallback
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        NativeAdStore.nativeAd = nativeAd
        NativeAdStore.isLoading = false
        callback.onAdLoaded()
    }
}
