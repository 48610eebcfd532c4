/*
 * When a banner has loaded, this moves the AdView held by AdmobBannerAds into the placeholder,
 * shows it, and reports onLoad. A failed load clears and hides the placeholder and reports the
 * error message.
 */
package admob

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Puts a loaded banner into the placeholder; a failed load empties and hides it.
 */
class BannerAdListener(
    private val bannerAds: AdmobBannerAds,
    private val placeHolder: ViewGroup,
    private val errorInformation: AdmobBannerAds.ErrorInformation
) : AdListener() {
    override fun onAdLoaded() {
        // If the ad view is already cleared there is nothing to place, and errorInformation is not
        // told either.
        val adView = bannerAds.adView ?: return
        (adView.parent as ViewGroup?)?.removeView(adView)
        // The view was detached from any earlier parent just above, since addView throws for a
        // view that still has one.
        placeHolder.removeAllViews()
        placeHolder.addView(adView)
        placeHolder.visibility = View.VISIBLE
        errorInformation.onLoad()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        placeHolder.removeAllViews()
        // GONE makes the empty placeholder take no space in the layout.
        placeHolder.visibility = View.GONE
        errorInformation.onError(error.message)
    }
}
