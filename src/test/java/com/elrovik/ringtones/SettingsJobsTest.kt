/*
 * Drives the actions screen reached from the first home row's settings button and checks each
 * outcome against system state. That state is the default sound URIs, the copied file under Music,
 * started intents, requested permissions and the dialog destination the navigation controller
 * holds. Before each test, setUp resets the shared static state (interstitial, click counter,
 * ringtone request and result, the ad-resumed flag) along with the storage layout and the file
 * provider's cache. Helpers wait on the main looper for work that finishes after a tap, find the
 * top dialog fragment's view, and press its buttons, requiring the dialog to detach.
 */
package com.elrovik.ringtones

import ads.Interstitial
import ads.InterstitialCounter
import analytics.AnalyticsLogger
import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.AppState
import com.elrovik.ringtones.helpers.datamodel.RingtoneModel
import com.elrovik.ringtones.helpers.listeners.SafeClickListeners
import com.elrovik.ringtones.ui.activity.MainActivity
import com.elrovik.ringtones.ui.fragments.home.HomeFragment
import com.elrovik.ringtones.ui.fragments.settings.SettingsFragment
import com.wingtech.animal.ringtones.R
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers
import ringtone.RingtoneState
import java.io.File

/** Set as call/alarm/notification, download, share, rate and the dialogs: from the actions screen as the app opens it. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var home: ActivityController<MainActivity>
    /**
     * Read through home each time, so it follows the controller the current test launched.
     */
    private val main get() = home.get()
    /**
     * Set by openSettings to the tone of the row it opened, for the file and text checks.
     */
    private lateinit var tone: RingtoneModel

    @Before
    fun setUp() {
        Interstitial.interstitialAd = null
        InterstitialCounter.clickCount = 1
        SafeClickListeners.lastClickTime = 0
        // Set back before launch, so values left by an earlier test aren't acted on by the new
        // screen.
        RingtoneState.showPermissionRequest.value = false
        RingtoneState.ringtoneResult.value = -1
        AppState.isAdReSumed.value = false
        // The host's part: on a device Music/ lies under the external storage root that the provider serves
        // (Robolectric gives them separate temp dirs), and the provider's cached root belongs to an earlier test.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        (ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache")).clear()
    }

    @After
    fun tearDown() {
        // Ends the screen, so that its observers of the shared states do not answer in the next test
        AppDriver.finish()
        stopKoin()
    }

    /**
     * Sets the WRITE_SETTINGS app-op for this package; when errored, the set buttons lead to the
     * permission dialog instead of setting the sound.
     */
    private fun canWrite(allowed: Boolean) = shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName,
        if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)

    /** Home (launched once), then the first row's settings button. */
    private fun openSettings() {
        // Launches only on first use, so later calls reopen settings in the same activity.
        if (!::home.isInitialized) launchHome()
        val list = AppDriver.currentFragment(main, R.id.nav_host_fragment_container) as HomeFragment
        // The tone the first row shows, taken from the fragment's data, so assertions can use its
        // title and resource.
        tone = list.callbackHolder.ringtoneData().ringtones[0]
        val row = main.findViewById<RecyclerView>(R.id.rv_sounds).findViewHolderForAdapterPosition(0)!!.itemView
        AppDriver.tap(row.findViewById(R.id.btn_next_setting))
        assertTrue(AppDriver.currentFragment(main, R.id.nav_host_fragment_container) is SettingsFragment)
    }

    private fun launchHome() {
        AppDriver.registerSounds()
        home = AppDriver.launchToHome()
    }

    private fun tap(id: Int) = AppDriver.tap(main.findViewById<View>(id))

    private fun waitFor(done: () -> Boolean) {
        // Polls for up to 10 s, running main-looper work between checks; on timeout it returns
        // quietly and leaves the following assertion to fail.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun nav() = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment)

    private fun dest() = nav().navController.currentDestination?.id

    /** Waits for the dialog destination [id], returns its view. */
    private fun dialogView(id: Int): View {
        waitFor { dest() == id }
        // One more idle lets the dialog build its view after the destination changes.
        shadowOf(Looper.getMainLooper()).idle()
        // Compares entry names so a wrong destination fails with readable names; a null
        // destination fails on !!.
        assertEquals(main.resources.getResourceEntryName(id), main.resources.getResourceEntryName(dest()!!))
        // The last dialog fragment in the host is the one shown most recently.
        return nav().childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView()
    }

    private fun press(dialog: View, button: Int) {
        AppDriver.tap(dialog.findViewById(button))
        // Every button pressed this way must close its dialog.
        assertFalse(dialog.isAttachedToWindow)
    }

    /**
     * Drains the queue of started intents and keeps the last, so earlier starts don't hide the one
     * under test; null when none was started.
     */
    private fun lastStarted(): Intent? = generateSequence { shadowOf(main).nextStartedActivity }.lastOrNull()

    private fun sound() = app.resources.openRawResource(tone.toneUrl).use { it.readBytes() }

    /**
     * Resolved through the public Music directory, which setUp placed under the storage root the
     * provider serves.
     */
    private fun saved() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "animalRingtones/${tone.toneTitle}.mp3")

    private fun store() = Uri.parse("https://play.google.com/store/apps/details?id=com.wingtech.animal.ringtones")

    @Test
    fun setsTheSoundAsCallAlarmAndNotificationDefault() {
        canWrite(true)
        openSettings()
        // For each button, the dialog text, the copied bytes and the system default URI are
        // checked against the same saved file.
        for ((button, type, kind) in listOf(Triple(R.id.btn_call_ringtone, RingtoneManager.TYPE_RINGTONE, "Call"),
                Triple(R.id.btn_alarm_ringtone, RingtoneManager.TYPE_ALARM, "Alarm"),
                Triple(R.id.btn_notification_ringtone, RingtoneManager.TYPE_NOTIFICATION, "Notification"))) {
            tap(button)
            val dialog = dialogView(R.id.successDialogFragment)
            assertEquals("${tone.toneTitle} ringtone is Successfully set as your $kind Ringtone!",
                dialog.findViewById<TextView>(R.id.headline).text.toString())
            assertArrayEquals(sound(), saved().readBytes())
            val uri = RingtoneManager.getActualDefaultRingtoneUri(app, type)
            // The default must be a content URI from the app's file provider, not a file path.
            assertEquals(FileProvider.getUriForFile(app, "com.wingtech.animal.ringtones.provider", saved()), uri)
            assertEquals("content", uri.scheme)
            press(dialog, R.id.btn_done)
        }
    }

    @Test
    fun withoutWriteSettingsThePermissionDialogAsksAndProceedOpensTheSettingsScreen() {
        canWrite(false)
        openSettings()
        tap(R.id.btn_call_ringtone)
        press(dialogView(R.id.permissionDialogFragment), R.id.btn_cancel)
        // Cancel starts nothing, while Proceed opens the system write-settings screen for this
        // package, and the alarm default stays unset.
        assertNull(lastStarted())
        tap(R.id.btn_alarm_ringtone)
        press(dialogView(R.id.permissionDialogFragment), R.id.btn_proceed)
        val intent = lastStarted()!!
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.action)
        assertEquals(Uri.parse("package:com.wingtech.animal.ringtones"), intent.data)
        assertNull(Settings.System.getString(app.contentResolver, Settings.System.ALARM_ALERT))
    }

    @Test
    fun aFailedCopyShowsTheErrorDialog() {
        canWrite(true)
        openSettings()
        // A plain file where the folder should be: the copy can't be written
        saved().parentFile!!.apply { parentFile!!.mkdirs() }.writeText("not a folder")
        tap(R.id.btn_call_ringtone)
        press(dialogView(R.id.errorDialogFragment), R.id.btn_got_it)
        // The default stays unset and the failure is the last analytics event.
        assertNull(Settings.System.getString(app.contentResolver, Settings.System.RINGTONE))
        assertEquals("ringtone_set_error", AnalyticsLogger.events.last())
    }

    @Test
    fun aHandledRequestOrResultIsNotShownAgainWhenTheScreenReopens() {
        canWrite(false)
        openSettings()
        tap(R.id.btn_notification_ringtone)
        press(dialogView(R.id.permissionDialogFragment), R.id.btn_cancel)
        canWrite(true)
        tap(R.id.btn_notification_ringtone)
        press(dialogView(R.id.successDialogFragment), R.id.btn_done)
        main.onBackPressed()
        AppDriver.idle(1)
        openSettings()
        AppDriver.idle(1)
        assertEquals(R.id.settingsFragment, dest())
    }

    @Test
    fun downloadCopiesTheSoundOnceAndSaysSo() {
        openSettings()
        tap(R.id.btn_download_ringtone)
        var dialog = dialogView(R.id.successDialogFragment)
        assertEquals("${tone.toneTitle} ringtone is successfully downloaded", dialog.findViewById<TextView>(R.id.headline).text.toString())
        assertArrayEquals(sound(), saved().readBytes())
        press(dialog, R.id.btn_done)
        // Already there: said at once, nothing copied
        saved().writeText("kept")
        tap(R.id.btn_download_ringtone)
        // The success dialog is the destination at once, with no waiting, and the replaced content
        // survives, so no copy ran.
        assertEquals(R.id.successDialogFragment, dest())
        AppDriver.idle(1)
        assertEquals("kept", saved().readText())
    }

    @Test
    fun upToAndroid10DownloadAsksForStorageFirst() {
        openSettings()
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT forced to 29 to take the older storage path; the finally block restores it so
        // later tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.Q)
        try {
            shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            tap(R.id.btn_download_ringtone)
            val request = shadowOf(main).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
            // While the permission is denied, the tap only requests it and stays on settings, and
            // no file is written.
            assertEquals(R.id.settingsFragment, dest())
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            assertFalse(File(Environment.getExternalStorageDirectory(), "animalRingtones/${tone.toneTitle}.mp3").exists())
            tap(R.id.btn_download_ringtone)
            dialogView(R.id.successDialogFragment)
            // Up to API 29 the file goes under the storage root
            assertArrayEquals(sound(), File(Environment.getExternalStorageDirectory(), "animalRingtones/${tone.toneTitle}.mp3").readBytes())
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    fun shareSendsAContentUriThatReadsBackTheSound() {
        openSettings()
        tap(R.id.btn_share_ringtone)
        // The chooser is started only after some main-looper work, so wait until an intent is
        // queued.
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val chooser = lastStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the SEND intent, whose stream URI comes from the app's provider.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.wingtech.animal.ringtones.provider", uri.authority)
        // (read without close: closing the descriptor needs java.io opened to Robolectric on Java 17)
        assertArrayEquals(sound(), app.contentResolver.openInputStream(uri)!!.readBytes())
    }

    @Test
    fun rateOnTheActionsScreenOpensTheStorePage() {
        openSettings()
        tap(R.id.btn_rate_apps)
        val intent = lastStarted()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(store(), intent.data)
    }

    @Test
    fun exitDialogOnBackFromHome() {
        launchHome()
        // Back from home opens the exit dialog; cancel and rate keep the activity running, and
        // only exit finishes it.
        main.onBackPressed()
        press(dialogView(R.id.exitDialogFragment), R.id.btn_cancel)
        assertFalse(main.isFinishing)
        main.onBackPressed()
        press(dialogView(R.id.exitDialogFragment), R.id.btn_rate)
        // Rate here opens the same store URI as on the actions screen.
        assertEquals(store(), lastStarted()!!.data)
        assertFalse(main.isFinishing)
        main.onBackPressed()
        AppDriver.tap(dialogView(R.id.exitDialogFragment).findViewById(R.id.btn_exit))
        assertTrue(main.isFinishing)
    }

    @Test
    fun loadingDialogClosesWhenTheAdIsBack() {
        launchHome()
        // Navigated to directly, since the test concerns only how the dialog closes.
        nav().navController.navigate(R.id.loadingDialogFragment)
        val dialog = dialogView(R.id.loadingDialogFragment)
        AppDriver.idle(1)
        // Still open after a second, so only the flag below closes it.
        assertTrue(dialog.isAttachedToWindow)
        AppState.isAdReSumed.value = true
        AppDriver.idle(1)
        assertFalse(dialog.isAttachedToWindow)
        assertEquals(R.id.homeFragment, dest())
        // Home is back on top and the flag has been reset to false after being acted on.
        assertEquals(false, AppState.isAdReSumed.value)
    }
}
