package ads

/**
 * The interstitial ad manager handed to the interstitial callbacks (Koin factory, kind 0).
 */
class AdsLoader(val kind: Int)
