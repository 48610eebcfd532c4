/*
 * Tests the remote-config fetch. A JSON file named by FetchContinuation.SOURCE_PROPERTY supplies
 * the fetched values, which after activation set the ad switches read from AdsConstants, AdConfig
 * and InterstitialCounter. Without a readable file, the callback gets false and the defaults stay.
 * The file-level waitFor pumps the main looper until a condition holds, and save and restore
 * bracket each test so that changed switches and the property do not leak.
 */
package com.elrovik.ringtones.ads

import adsettings.AdConfig
import ads.InterstitialCounter
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.elrovik.ringtones.helpers.firebase.RemoteConfigHelper
import common.CommonUtils
import constants.AdsConstants
import fetching.FetchContinuation
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (background steps post their results to it). */
fun waitFor(done: () -> Boolean) {
    // Gives up after 10 s of wall time without failing; the caller's assertion then reports it.
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        // idle runs only the tasks already due, and the sleep lets background threads post more.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The four switches as they were before the test, in adSettings order.
     */
    private lateinit var saved: List<Int>

    private fun adSettings() = listOf(AdConfig.bannerMain, AdConfig.interSetting, AdConfig.nativeLanguage, AdConfig.clickCount)

    @Before
    fun save() {
        saved = adSettings()
    }

    @After
    fun restore() {
        System.clearProperty(FetchContinuation.SOURCE_PROPERTY)
        AdConfig.bannerMain = saved[0]
        AdConfig.interSetting = saved[1]
        AdConfig.nativeLanguage = saved[2]
        AdConfig.clickCount = saved[3]
        stopKoin()
    }

    /**
     * Returns the Boolean the helper passed to its callback, or null if none came within waitFor's
     * 10 s.
     */
    private fun checkRemoteConfig(): Boolean? {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var result: Boolean? = null
        RemoteConfigHelper(utils.NetworkHelper(connectivity)).checkRemoteConfig { result = it }
        waitFor { result != null }
        return result
    }

    @Test
    fun fetchedValuesAreActivatedOverDefaultsAndDriveTheAdSwitches() {
        val source = File(app.filesDir, "remote_config.json")
        // Three of the four keys: bannerMain 2 and interSetting 0 appear in AdsConstants, and
        // nativeLanguage 0 in AdConfig.
        source.writeText("""{"entries": {"bannerMain": "2", "interSetting": "0", "nativeLanguage": "0"}}""")
        System.setProperty(FetchContinuation.SOURCE_PROPERTY, source.path)

        assertEquals(true, checkRemoteConfig())
        assertEquals(2, AdsConstants.ADS_ENABLED)
        assertEquals(0, AdsConstants.INTER_ADS_ENABLED)
        assertEquals(0, AdConfig.nativeLanguage)
        // click_count is not in the source: its default from remote_config_defaults applies
        assertEquals(3, InterstitialCounter.clickThreshold)
    }

    @Test
    fun withoutAReadableSourceTheCallbackGetsFalseAndTheDefaultsStay() {
        // Checked first with no property set, then with a path to a file that does not exist.
        assertEquals(false, checkRemoteConfig())
        System.setProperty(FetchContinuation.SOURCE_PROPERTY, File(app.filesDir, "missing.json").path)
        assertEquals(false, checkRemoteConfig())

        assertEquals(saved, adSettings())
        val config = CommonUtils.getRemoteConfig()
        // The remote-config defaults read back as 1, 1, 1 and 3 for these four keys.
        assertEquals(listOf(1L, 1L, 1L, 3L), listOf("bannerMain", "interSetting", "nativeLanguage", "click_count")
            .map { CommonUtils.getValue(config, it).asLong() })
    }
}
