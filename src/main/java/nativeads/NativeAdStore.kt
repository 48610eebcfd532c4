package nativeads

import com.google.android.gms.ads.nativead.NativeAd

/**
 * The preloaded native ad and whether a native load is running (read and written from Java).
 */
object NativeAdStore {
    @JvmField @Volatile var nativeAd: NativeAd? = null
    @JvmField @Volatile var isLoading = false
}
