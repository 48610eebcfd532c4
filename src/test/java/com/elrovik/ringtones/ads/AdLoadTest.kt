package com.elrovik.ringtones.ads

import adcallbacks.AdLoadCallback
import admob.AdsInformation
import admob.InterstitialContentCallback
import admob.InterstitialLoadCallback
import ads.AdsLoader
import ads.Interstitial
import adsettings.AdConfig
import android.app.Activity
import android.app.Application
import com.elrovik.ringtones.adsconfig.admob.AdmobNativeLoader
import com.elrovik.ringtones.adsconfig.admob.NativeAdPreloadTask
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.wingtech.animal.ringtones.R
import nativeads.NativeAdStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdLoadTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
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

    private fun loadNative() = AdmobNativeLoader().loadNativeAds(activity,
        activity.getString(R.string.admob_native_language_id), AdConfig.nativeLanguage, false, true, nativeCallback)

    @Test
    fun nativeAdLoadsFromTheActivityAndAFailedLoadDoesNotBlockTheNext() {
        // A load that fails (the ad service refuses an empty ad unit) must end the load and say so
        NativeAdStore.isLoading = true
        NativeAdPreloadTask(activity, "", AdmobNativeLoader(), nativeCallback).run()
        waitFor { events.isNotEmpty() }
        assertEquals(listOf("failed"), events)
        assertFalse(NativeAdStore.isLoading)

        loadNative()
        waitFor { events.size == 2 }
        assertEquals("loaded", events[1])
        assertNotNull(NativeAdStore.nativeAd?.headline)
        assertFalse(NativeAdStore.isLoading)
    }

    @Test
    fun nativeLoadIsRefusedWhileOneRuns() {
        NativeAdStore.isLoading = true
        loadNative()
        assertEquals(listOf("failed"), events)
        assertTrue(NativeAdStore.isLoading)
    }

    @Test
    fun interstitialLoadsShowsOnceAndIsDroppedWhenClosed() {
        val manager = AdsLoader(0)
        // A failed load ends the load, or every later load would be refused
        Interstitial.isLoading = true
        InterstitialAd.load(activity, "", AdRequest.Builder().build(), InterstitialLoadCallback(manager, adsInformation))
        waitFor { events.isNotEmpty() }
        assertFalse(Interstitial.isLoading)

        Interstitial.isLoading = true
        InterstitialAd.load(activity, activity.getString(R.string.admob_inter_setting_ids),
            AdRequest.Builder().build(), InterstitialLoadCallback(manager, adsInformation))
        waitFor { events.size == 2 }
        assertFalse(Interstitial.isLoading)
        val ad = Interstitial.interstitialAd!!

        ad.fullScreenContentCallback = InterstitialContentCallback(manager, adsInformation)
        ad.show(activity)
        waitFor { events.size == 3 }
        assertTrue(Interstitial.isShowing)
        assertNull(Interstitial.interstitialAd)

        ShadowDialog.getLatestDialog().dismiss()
        waitFor { events.size == 4 }
        assertEquals(listOf("error", "load", "show", "close"), events)
        assertFalse(Interstitial.isShowing)
    }
}
