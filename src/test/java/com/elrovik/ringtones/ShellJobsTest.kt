/*
 * Drives the app's shell under Robolectric: the start and language screens of a first launch, the
 * plain splash of a later launch, and the main activity's drawer, back handling, privacy screen
 * and consent request. Each test launches through AppDriver and then pumps the main looper with
 * until, settle or AppDriver.idle until the screen or log line it waits for appears. It reads
 * results from views, shared preferences, logs and the static ad holders. reset clears those
 * static holders before each test, and tearDown restores the ad switches, clears system properties
 * and stops Koin, because all of these outlive a single test in the same process.
 */
package com.elrovik.ringtones

import ads.Interstitial
import android.content.Intent
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import adapters.LanguageAdapter
import adsettings.AdConfig
import com.elrovik.ringtones.helpers.listeners.SafeClickListeners
import com.elrovik.ringtones.ui.activity.MainActivity
import com.elrovik.ringtones.ui.fragments.language.FragmentLanguage
import com.elrovik.ringtones.ui.fragments.settings.FragmentPrivacy
import com.elrovik.ringtones.ui.fragments.splash.FragmentSplash
import com.elrovik.ringtones.ui.fragments.splash.FragmentSplashLanguage
import com.elrovik.ringtones.ui.fragments.splash.FragmentSplashStart
import com.google.android.gms.ads.nativead.NativeAd
import com.wingtech.animal.ringtones.R
import data.LanguageProvider
import fetching.FetchContinuation
import nativeads.NativeAdStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** Start, first-launch language, drawer, back, privacy screen, consent. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a phone-sized screen, so the whole language list is laid out
class ShellJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same preferences file the app writes, so tests can seed and read the saved language code
     * and the first-screen flag.
     */
    private val prefs = app.getSharedPreferences("AppSharedPrefs", 0)

    @Before
    fun reset() {
        // Static ad state survives from one test to the next; an ad left in NativeAdStore makes
        // the loader start no load, which firstLaunchMovesOnAfterItsRetriesWhenTheAdFlagNeverComes
        // depends on.
        NativeAdStore.nativeAd = null
        NativeAdStore.isLoading = false
        Interstitial.interstitialAd = null
        Interstitial.isLoading = false
        Interstitial.isShowing = false
        // Zeroed so that click timing from an earlier test does not carry over to this test's
        // taps.
        SafeClickListeners.lastClickTime = 0
        // Emptied so the assertions that the topics list holds only the package name see entries
        // from this launch alone.
        com.orbitalsonic.sonicfcm.a_2.topics.clear()
        AppDriver.registerSounds()
    }

    @After
    fun tearDown() {
        // Both properties are set by single tests (privacy screen, fetched source) and would
        // otherwise reach later tests.
        System.clearProperty("robolectric.createActivityContexts")
        System.clearProperty(FetchContinuation.SOURCE_PROPERTY)
        // Puts the four ad switches back to 1, 1, 1 and 3, which RemoteConfigTest shows are also
        // the remote-config defaults, because a fetched source can change them.
        AdConfig.bannerMain = 1; AdConfig.interSetting = 1; AdConfig.nativeLanguage = 1; AdConfig.clickCount = 3
        AppDriver.finish()
        // Ends the Koin context so the next launch can start its own; Koin refuses a second start
        // while one is running.
        stopKoin()
    }

    /** Runs the main looper (and lets background work post to it) until [done] holds. */
    private fun until(done: () -> Boolean) {
        // At most 400 rounds of 100 ms of looper time plus 10 ms of real sleep, about 4 s of wall
        // time. It returns quietly when the limit is reached, so the caller's next assertion is
        // what reports a timeout.
        repeat(400) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            // The real sleep gives background threads time to post their results to the main
            // looper.
            Thread.sleep(10)
        }
    }

    private fun splashFragment(activity: FragmentActivity) = AppDriver.currentFragment(activity, R.id.nav_host_fragment)
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }
    private fun <T : View> FragmentActivity.view(id: Int): T = findViewById(id)
    private fun rows(activity: FragmentActivity) = activity.view<RecyclerView>(R.id.rv_languages)
    /**
     * Only rows currently attached as children are checked, which is why the screen size is fixed
     * so that the whole list is laid out.
     */
    private fun marked(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
        .filter { it.findViewById<View>(R.id.iv_selected).visibility == View.VISIBLE }
        .map { it.findViewById<TextView>(R.id.tv_language_name).text.toString() }

    private fun tapRow(list: RecyclerView, position: Int, name: String) {
        // Waits for layout so that the view holder at position exists; the !! fails the test if it
        // is still missing.
        until { list.childCount > 0 }
        AppDriver.tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
        // Waits until exactly that one row is marked, which shows the previous selection was
        // cleared.
        until { marked(list) == listOf(name) }
    }

    private fun toLanguageScreen(): org.robolectric.android.controller.ActivityController<*> {
        val splash = AppDriver.launchSplash()
        // Both conditions are needed, because the language fragment can be showing before its list
        // has laid out any row.
        until { splashFragment(splash.get()) is FragmentSplashLanguage && rows(splash.get()).childCount > 0 }
        return splash
    }

    @Test
    fun firstLaunchWaitsForItsFlagsThenShowsTheLanguageScreen() {
        val splash = AppDriver.launchSplash()
        val start = splashFragment(splash.get()) as FragmentSplashStart
        // The package name is already the only topic right after launch, before the looper has
        // run.
        assertEquals(listOf(app.packageName), com.orbitalsonic.sonicfcm.a_2.topics)
        // Back on the start screen does not finish the splash activity.
        splash.get().onBackPressed()
        assertFalse(splash.get().isFinishing)
        until { splashFragment(splash.get()) is FragmentSplashLanguage }
        assertTrue(splashFragment(splash.get()) is FragmentSplashLanguage)
        // moved on because both flags came, not because the retries ran out
        assertTrue(start.adsInitialized && start.nativeAdFinished && start.retryCount < 15)
        // The remote-config log can arrive after the language screen, so it gets a wait of its
        // own.
        until { logs("TAG_REMOTE_CONFIG").isNotEmpty() }
        assertTrue(logs("TAG_REMOTE_CONFIG").isNotEmpty())
    }

    @Test
    fun firstLaunchAppliesAFetchedNativeLanguageSwitchBeforeRequestingTheAd() {
        val source = java.io.File(app.filesDir, "remote_config.json")
        // nativeLanguage 0 switches the language-screen native ad off; tearDown puts back all four
        // values this source changes.
        source.writeText("""{"entries": {"nativeLanguage": "0", "interSetting": "0", "bannerMain": "2", "click_count": "5"}}""")
        // The fetch reads its values from the file at this path.
        System.setProperty(FetchContinuation.SOURCE_PROPERTY, source.path)
        val splash = AppDriver.launchSplash()
        val start = splashFragment(splash.get()) as FragmentSplashStart
        until { splashFragment(splash.get()) is FragmentSplashLanguage && rows(splash.get()).childCount > 0 }
        // nativeAdFinished with retries to spare shows the flag came from the switched-off path,
        // not from the retry limit.
        assertTrue(start.nativeAdFinished && start.retryCount < 15)
        assertEquals(0, AdConfig.nativeLanguage)
        // No ad was requested, so the store stays empty and the ad placeholder is hidden.
        assertEquals(null, NativeAdStore.nativeAd)
        assertEquals(View.GONE, splash.get().findViewById<View>(R.id.ads_place_holder).visibility)
    }

    @Test
    fun laterLaunchGoesThroughTheSplashToMain() {
        // With the first-screen flag false, the launch shows the plain splash instead of the start
        // screen.
        prefs.edit().putBoolean("showFirstScreenAnimal", false).commit()
        val splash = AppDriver.launchSplash()
        assertTrue(splashFragment(splash.get()) is FragmentSplash)
        until { logs("REMOTE_CONFIG").isNotEmpty() }
        // Exactly one message is expected, fetchSuccessfully.
        assertEquals(listOf("fetchSuccessfully"), logs("REMOTE_CONFIG"))
        AppDriver.idle(3)
        AppDriver.followToMain(splash.get())
        assertTrue(splash.get().isFinishing)
        assertEquals(listOf(app.packageName), com.orbitalsonic.sonicfcm.a_2.topics)
    }

    @Test
    fun languageScreenSelectsSavesAndOpensMain() {
        val splash = toLanguageScreen()
        val activity = splash.get() as FragmentActivity
        val list = rows(activity)
        // The adapter shows LanguageProvider's list for "en", in the same order.
        val names = LanguageProvider().getLanguages("en").map { it.languageName }
        assertEquals(names, (list.adapter as LanguageAdapter).currentList.map { it.languageName })
        // With no code saved, English is the marked row on entry.
        assertEquals(listOf("English"), marked(list))
        // Continue later saves es, so row 1 of this list is the language whose code is es.
        tapRow(list, 1, names[1])
        assertEquals(listOf(names[1]), marked(list))

        val ad = activity.view<View>(R.id.ads_place_holder)
        assertEquals(View.VISIBLE, ad.visibility)
        // The placeholder shows the native ad held in NativeAdStore, matched by its headline.
        assertEquals(NativeAdStore.nativeAd!!.headline, ad.findViewById<TextView>(R.id.ad_headline).text.toString())

        AppDriver.tap(activity.view(R.id.btn_continue))
        assertEquals("es", prefs.getString("selectedLanguageCodeAnimal", null))
        // Continue also clears the first-screen flag, so the next launch takes the plain splash.
        assertFalse(prefs.getBoolean("showFirstScreenAnimal", true))
        AppDriver.followToMain(activity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun continueWithoutATapKeepsTheSavedLanguage() {
        // A saved code of de marks Deutsch on entry, and Continue keeps it without any tap.
        prefs.edit().putString("selectedLanguageCodeAnimal", "de").commit()
        val activity = toLanguageScreen().get() as FragmentActivity
        assertEquals(listOf("Deutsch"), marked(rows(activity)))
        AppDriver.tap(activity.view(R.id.btn_continue))
        assertEquals("de", prefs.getString("selectedLanguageCodeAnimal", null))
        AppDriver.followToMain(activity)
    }

    @Test
    fun firstLaunchMovesOnAfterItsRetriesWhenTheAdFlagNeverComes() {
        // an ad already held: the loader starts no load and calls back nothing
        NativeAdStore.nativeAd = NativeAd("Held ad", null, null)
        // Apart from this held ad, the launch is the same as in the first test.
        val splash = AppDriver.launchSplash()
        val start = splashFragment(splash.get()) as FragmentSplashStart
        // After 12 AppDriver.idle steps the start screen is still waiting. Five more steps pass
        // its retry limit, and it moves on and sets nativeAdFinished itself.
        AppDriver.idle(12)
        assertTrue(splashFragment(splash.get()) is FragmentSplashStart)
        assertFalse(start.nativeAdFinished)
        AppDriver.idle(5)
        assertTrue(splashFragment(splash.get()) is FragmentSplashLanguage)
        assertTrue(start.nativeAdFinished)
        // The language screen then shows the ad that was already held.
        assertEquals("Held ad", splash.get().findViewById<TextView>(R.id.ad_headline).text.toString())
    }

    private fun navController(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment).navController

    /** Lets the drawer's slide run to its end (a device scrolls it a frame at a time while drawing). */
    private fun settle(drawer: DrawerLayout) = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // computeScroll moves the drawer's scroller on, because no drawing pass calls it here.
        drawer.computeScroll()
    }

    private fun openDrawer(main: MainActivity): DrawerLayout {
        val toolbar = main.view<Toolbar>(R.id.toolbar)
        // Taps the toolbar's first ImageButton child, the drawer toggle.
        AppDriver.tap((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton })
        return main.view<DrawerLayout>(R.id.drawer_layout).also { settle(it); assertTrue(it.isDrawerOpen(GravityCompat.START)) }
    }

    /** Taps a drawer entry and returns the activity it started. */
    private fun drawerTap(main: MainActivity, id: Int): Intent? {
        val drawer = openDrawer(main)
        AppDriver.tap(main.view(id))
        settle(drawer)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        // null when the tap started no activity.
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun drawerShowsVersionClosesAndSendsItsIntents() {
        val main = AppDriver.launchToHome().get()
        assertTrue(main.view<TextView>(R.id.nav_version).text.startsWith("Version"))
        // btn_back only closes the drawer and starts nothing.
        assertEquals(null, drawerTap(main, R.id.btn_back))

        val privacy = drawerTap(main, R.id.nav_privacy_policy)!!
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals(main.getString(R.string.privacy_link), privacy.dataString)
        // Share, rate and update all point at the app's own store page.
        val store = "https://play.google.com/store/apps/details?id=${main.packageName}"
        val share = drawerTap(main, R.id.nav_share_app)!!
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain", store), listOf(share.action, share.type, share.getStringExtra(Intent.EXTRA_TEXT)))
        for (id in listOf(R.id.nav_rate_us, R.id.nav_update_app)) {
            val view = drawerTap(main, id)!!
            assertEquals(listOf(Intent.ACTION_VIEW, store), listOf(view.action, view.dataString))
        }
        // The feedback mail is wrapped in a chooser, so the mail intent is read from its
        // EXTRA_INTENT.
        val chooser = drawerTap(main, R.id.nav_feedback)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("message/rfc822", mail.type)
        assertEquals(listOf(main.getString(R.string.app_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())

        // Change language navigates inside the main activity instead of starting another one.
        assertEquals(null, drawerTap(main, R.id.nav_change_languge))
        val nav = navController(main)
        assertEquals(R.id.languageFragment, nav.currentDestination?.id)
        assertTrue(AppDriver.currentFragment(main, R.id.nav_host_fragment_container) is FragmentLanguage)
        assertEquals(main.getString(R.string.select_language_title), main.view<TextView>(R.id.nav_screen_title).text)
        tapRow(rows(main), 2, "Français")
        AppDriver.tap(main.view(R.id.btn_done))
        // Done saves fr and returns to home after one idle step.
        AppDriver.idle(1)
        assertEquals("fr", prefs.getString("selectedLanguageCodeAnimal", null))
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
    }

    @Test
    fun backClosesTheDrawerFirstThenOpensTheExitDialog() {
        val main = AppDriver.launchToHome().get()
        val drawer = openDrawer(main)
        // The first back only closes the open drawer and leaves the destination on home.
        main.onBackPressed()
        settle(drawer)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertEquals(R.id.homeFragment, navController(main).currentDestination?.id)
        // With the drawer closed, back on home opens the exit dialog destination, and the activity
        // keeps running.
        main.onBackPressed()
        AppDriver.idle(1)
        assertEquals(R.id.exitDialogFragment, navController(main).currentDestination?.id)
        assertFalse(main.isFinishing)
    }

    @Test
    fun privacyScreenLinksAndPolicySheet() {
        // a device's activity has a display; the host gives it one only when asked
        System.setProperty("robolectric.createActivityContexts", "true")
        // The property must be set before launch so that main.display is non-null when the metrics
        // are read below.
        val main = AppDriver.launchToHome().get()
        navController(main).navigate(R.id.privacyPolicyFragment)
        AppDriver.idle(1)
        assertTrue(AppDriver.currentFragment(main, R.id.nav_host_fragment_container) is FragmentPrivacy)
        assertEquals(main.getString(R.string.show_privacy_policy), main.view<TextView>(R.id.nav_screen_title).text)

        AppDriver.tap(main.view(R.id.btn_privacy_policy))
        val link = shadowOf(main).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, main.getString(R.string.privacy_link)), listOf(link.action, link.dataString))

        AppDriver.tap(main.view(R.id.btn_ads_policy))
        var sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        // The sheet's content is sized to 80 percent of the real display height, for example 0.8 ×
        // 2000 = 1600 px, truncated to an Int.
        val metrics = DisplayMetrics().also { main.display!!.getRealMetrics(it) }
        assertEquals((metrics.heightPixels * 0.8).toInt(), sheet.findViewById<View>(R.id.content).layoutParams.height)
        AppDriver.tap(sheet.findViewById(R.id.btn_close))
        assertFalse(sheet.isShowing)

        AppDriver.tap(main.view(R.id.btn_ads_policy))
        sheet = ShadowDialog.getLatestDialog()
        AppDriver.tap(sheet.findViewById(R.id.btn_consent_form))
        // The consent button closes the sheet before the form opens.
        assertFalse(sheet.isShowing)
        AppDriver.idle(1) // the form's dismissal reaches PrivacyFormDismissListener with no error
        // No log line starting with "privacy options form" means the dismissal came with no error.
        assertTrue(logs("consentFormTAG").none { it.startsWith("privacy options form") })

        // back on another screen than home goes back, without the exit dialog
        main.onBackPressed()
        // Back from privacy returns to home.
        AppDriver.idle(1)
        assertEquals(R.id.homeFragment, navController(main).currentDestination?.id)
    }

    @Test
    fun mainActivityRequestsConsentInformation() {
        AppDriver.launchToHome()
        // Waits for the first consent status log line; the one expected is "consent status 1".
        until { logs("consentFormTAG").any { it.startsWith("consent status") } }
        assertTrue("consent status 1" in logs("consentFormTAG"))
    }
}
