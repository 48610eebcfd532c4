package com.elrovik.ringtones.ui.fragments.splash

import adsettings.AdConfig
import analytics.AnalyticsLogger
import android.os.Handler
import android.os.Looper
import bindings.FragmentSplashStartBinding
import adcallbacks.AdLoadCallback
import com.elrovik.ringtones.ui.fragments.BaseFragment
import com.wingtech.animal.ringtones.R

/**
 * First-launch splash: waits for the ad SDK (adsInitialized) and the language screen's native ad
 * (nativeAdFinished), at most 15 checks, then opens the language screen.
 */
class FragmentSplashStart :
    BaseFragment<FragmentSplashStartBinding>(R.layout.fragment_splash_start) {
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val moveNextRunnable = SplashStartCheckTask(this, 1)
    @JvmField var retryCount = 0
    @JvmField var adsInitialized: Boolean = false
    @JvmField var nativeAdFinished: Boolean = false

    override fun onResume() {
        super.onResume()
        handler.post(moveNextRunnable)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(moveNextRunnable)
    }

    override fun onViewReady() {
    }

    override fun onFirstViewCreated() {
        callbackHolder.adsManager().onReady {
            adsInitialized = true
        }
        val preferences = callbackHolder.appPreferences().sharedPreferences
        val activity = activity
        val adUnitId = getString(R.string.admob_native_language_id)
        // The native ad waits for remote config, so a fetched nativeLanguage applies; offline or
        // on a failed fetch the callback comes at once with the defaults.
        callbackHolder.remoteConfigHelper.value.checkRemoteConfig {
            callbackHolder.admobNativeLoader.value.loadNativeAds(
                activity,
                adUnitId,
                AdConfig.nativeLanguage,
                preferences.getBoolean("isAppPurchasedAnimal", false),
                callbackHolder.internetManager.isInternetConnected(),
                object : AdLoadCallback {
                    override fun onAdLoaded() {
                        nativeAdFinished = true
                    }

                    override fun onAdFailed(error: String) {
                        nativeAdFinished = true
                    }
                }
            )
        }
        AnalyticsLogger.logEvent("splash_first_time")
    }
}
