/*
 * Checks the home screen's ads under Robolectric. It covers whether the banner placeholder holds
 * an AdView for each banner setting, that a purchase or a missing network stops both banner and
 * interstitial, and the interstitial's preload, show and reload cycle. Interstitial state lives in
 * static fields shared by all tests, so setUp clears them and registers sound lengths before any
 * launch. tearDown restores the banner setting, ends the launched activities and stops Koin.
 */
package com.elrovik.ringtones

import ads.Interstitial
import adsettings.AdConfig
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdView
import com.wingtech.animal.ringtones.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdsJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Read when the test instance is built, before any test changes it; tearDown writes it back
     * because AdConfig.bannerMain is static and would otherwise carry into later tests.
     */
    private val savedBanner = AdConfig.bannerMain

    @Before
    fun setUp() {
        Interstitial.interstitialAd = null
        Interstitial.isLoading = false
        Interstitial.isShowing = false
        // The media shadows know the bundled sounds' lengths only once they are registered here.
        AppDriver.registerSounds()
    }

    @After
    fun tearDown() {
        AdConfig.bannerMain = savedBanner
        // Activities left alive would keep observing shared state during the next test; stopKoin
        // then clears Koin's global context so the next launch doesn't find one still running.
        AppDriver.finish()
        stopKoin()
    }

    /** Launches the app to home and returns its banner placeholder. */
    private fun launchBanner(): ViewGroup {
        // Cleared before every launch, so the interstitial checks after it see only what that
        // launch loaded.
        Interstitial.interstitialAd = null
        val place = AppDriver.launchToHome().get().findViewById<ViewGroup>(R.id.ads_place_holder)
        // Gives the launch a second of main-looper time before the caller inspects the
        // placeholder.
        AppDriver.idle(1)
        return place
    }

    /**
     * A hidden placeholder, an empty one, or one whose first child isn't an AdView all count as no
     * ad.
     */
    private fun ViewGroup.showsAd() = visibility == View.VISIBLE && getChildAt(0) is AdView

    @Test
    fun j14_bannerFollowsTheSettingAndNoAdsShowOfflineOrWhenPurchased() {
        // Settings 1 and 2 both show a banner and 0 shows none.
        AdConfig.bannerMain = 1
        assertTrue(launchBanner().showsAd())
        AdConfig.bannerMain = 2
        assertTrue(launchBanner().showsAd())
        AdConfig.bannerMain = 0
        assertFalse(launchBanner().showsAd())

        AdConfig.bannerMain = 1
        val prefs = app.getSharedPreferences("AppSharedPrefs", 0)
        // commit rather than apply, so the flag is on disk before the next launch reads it; with
        // it set, neither banner nor interstitial is loaded.
        prefs.edit().putBoolean("isAppPurchasedAnimal", true).commit()
        assertFalse(launchBanner().showsAd())
        assertNull(Interstitial.interstitialAd)
        // Set back to false, so the offline case below fails only because of the network.
        prefs.edit().putBoolean("isAppPurchasedAnimal", false).commit()

        // A null active network makes the connectivity shadow report no connection.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        assertFalse(launchBanner().showsAd())
        assertNull(Interstitial.interstitialAd)
    }

    @Test
    fun j14_interstitialIsPreloadedAtStartShownOnceAndThenReloaded() {
        val main = AppDriver.launchToHome().get()
        // Kept so that, after the reload, identity shows whether a new ad replaced it.
        val preloaded = Interstitial.interstitialAd
        assertNotNull(preloaded)

        main.showInterstitialAd()
        AppDriver.idle(1)
        assertTrue(Interstitial.isShowing)
        // Showing hands the ad off: the held reference is cleared while isShowing is true.
        assertNull(Interstitial.interstitialAd)
        // The shown interstitial is the latest shadow dialog; dismissing it ends the showing
        // state.
        ShadowDialog.getLatestDialog().dismiss()
        AppDriver.idle(1)
        assertFalse(Interstitial.isShowing)

        main.loadInterstitialAd()
        AppDriver.idle(1)
        // assertNotSame proves a fresh ad was loaded rather than the old one kept.
        assertNotSame(preloaded, Interstitial.interstitialAd)
        assertNotNull(Interstitial.interstitialAd)
    }
}
