package adlisteners

import adcallbacks.AdLoadCallback
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import nativeads.NativeAdStore

/**
 * Ad events of a native load. A failed load ends the load, so later loads are not refused, and is
 * reported to the callback.
 */
class DefaultAdListener(private val callback: AdLoadCallback) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        NativeAdStore.isLoading = false
        Log.e("AdsInformation", "admob native onAdFailedToLoad: " + error.message)
        callback.onAdFailed(error.message)
    }
}
