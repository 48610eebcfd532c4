package constants

import adsettings.AdConfig

/**
 * The ad switches MainActivity reads; they follow the remote config values in AdConfig.
 */
object AdsConstants {
    val ADS_ENABLED: Int get() = AdConfig.bannerMain
    val INTER_ADS_ENABLED: Int get() = AdConfig.interSetting
}
