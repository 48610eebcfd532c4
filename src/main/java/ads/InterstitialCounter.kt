package ads

import adsettings.AdConfig

/**
 * Clicks counted toward the next interstitial request, on the home list and the player alike.
 */
object InterstitialCounter {
    /** Starts at 1, the value the click handlers reset it to when they request an ad. */
    var clickCount = 1
    val clickThreshold: Int get() = AdConfig.clickCount
}
