/*
 * Checks the native and interstitial load paths against their static loading flags.
 * NativeAdStore.isLoading and Interstitial.isLoading must be set back to false when a load fails,
 * and a native load requested while one is running is refused at once. Loads run on a bare
 * Robolectric activity, and waitFor pumps the main looper until the recording callbacks have added
 * to events. clearAdState empties the static holders first, because they outlive each test.
 */
package com.elrovik.ringtones.ads

import adcallbacks.AdLoadCallback
import admob.AdsInformation
import admob.InterstitialLoadCallback
import ads.AdsLoader
import ads.Interstitial
import adsettings.AdConfig
import android.app.Activity
import com.elrovik.ringtones.adsconfig.admob.AdmobNativeLoader
import com.elrovik.ringtones.adsconfig.admob.NativeAdPreloadTask
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.wingtech.animal.ringtones.R
import nativeads.NativeAdStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdLoadTest {
    /**
     * A plain Activity taken through create, start and resume serves as the loaders' context.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The callbacks append in arrival order, so each test compares the whole list.
     */
    private val events = mutableListOf<String>()

    private val nativeCallback = object : AdLoadCallback {
        override fun onAdLoaded() { events += "loaded" }
        override fun onAdFailed(error: String) { events += "failed" }
    }

    private val adsInformation = object : AdsInformation {
        override fun onError(errorMessage: String) { events += "error" }
        override fun onLoad() { events += "load" }
        override fun onShow() { events += "show" }
        override fun onClose() { events += "close" }
        override fun onClick() { events += "click" }
    }

    @Before
    fun clearAdState() {
        NativeAdStore.nativeAd = null
        NativeAdStore.isLoading = false
        Interstitial.interstitialAd = null
        Interstitial.isLoading = false
        Interstitial.isShowing = false
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Loads the language-screen native ad unit under the current nativeLanguage switch.
     */
    private fun loadNative() = AdmobNativeLoader().loadNativeAds(activity,
        activity.getString(R.string.admob_native_language_id), AdConfig.nativeLanguage, false, true, nativeCallback)

    @Test
    fun nativeAdLoadsFromTheActivityAndAFailedLoadDoesNotBlockTheNext() {
        // A load that fails (the ad service refuses an empty ad unit) must end the load and say so
        NativeAdStore.isLoading = true
        // The task runs directly with an empty unit id, and the flag is preset as a running load
        // would leave it.
        NativeAdPreloadTask(activity, "", AdmobNativeLoader(), nativeCallback).run()
        waitFor { events.isNotEmpty() }
        assertEquals(listOf("failed"), events)
        assertFalse(NativeAdStore.isLoading)

        loadNative()
        // A second event, a successful load, shows that the failed load left nothing blocking.
        waitFor { events.size == 2 }
        assertEquals("loaded", events[1])
        assertNotNull(NativeAdStore.nativeAd?.headline)
        assertFalse(NativeAdStore.isLoading)
    }

    @Test
    fun nativeLoadIsRefusedWhileOneRuns() {
        NativeAdStore.isLoading = true
        // The refusal reaches onAdFailed synchronously, before any looper pumping, and the flag is
        // left untouched.
        loadNative()
        assertEquals(listOf("failed"), events)
        assertTrue(NativeAdStore.isLoading)
    }

    @Test
    fun aFailedInterstitialLoadEndsTheLoad() {
        // Or every later load would be refused
        Interstitial.isLoading = true
        // The empty unit id makes the load fail; the callback must report error and clear the
        // flag.
        InterstitialAd.load(activity, "", AdRequest.Builder().build(), InterstitialLoadCallback(AdsLoader(0), adsInformation))
        waitFor { events.isNotEmpty() }
        assertEquals(listOf("error"), events)
        assertFalse(Interstitial.isLoading)
    }
}
