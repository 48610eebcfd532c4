package admob

import android.app.Activity
import android.view.ViewGroup
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/**
 * Holds the banner of the main screen.
 */
class AdmobBannerAds {
    var adView: AdView? = null

    interface ErrorInformation {
        fun onError(errorMessage: String)
        fun onLoad()
    }

    companion object {
        /**
         * An anchored adaptive banner as wide as the container, or as the screen before the
         * container is laid out.
         */
        @JvmStatic
        fun getAdSize(activity: Activity, container: ViewGroup): AdSize {
            val metrics = activity.resources.displayMetrics
            val widthPixels = if (container.width > 0) container.width else metrics.widthPixels
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (widthPixels / metrics.density).toInt())
        }
    }
}
