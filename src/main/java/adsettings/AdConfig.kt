package adsettings

/**
 * Ad settings written by RemoteConfigHelper from remote config. The initial values are those of
 * res/xml/remote_config_defaults.xml, used until a fetch has been applied.
 */
object AdConfig {
    /** Interstitial switch ("interSetting"): 0 off. */
    @JvmField var interSetting = 1

    /** Native ad on the language screen ("nativeLanguage"): 0 off. */
    @JvmField var nativeLanguage = 1

    /** Main banner ("bannerMain"): 0 off, 1 collapsible at the bottom, 2 plain. */
    @JvmField var bannerMain = 1

    /** Clicks between interstitial requests ("click_count"). */
    @JvmField var clickCount = 3
}
