/*
 * Exercises the home list and the player screen by tapping real views under Robolectric. It covers
 * the list's content, one playing row at a time, pause and resume, the player's controls and seek
 * bar, the click counter that leads to interstitials, and the analytics event each screen logs.
 * setUp clears the static click time, analytics lists and interstitial state, registers sound
 * lengths and launches to home; tearDown restores the click threshold and ends the activities.
 * Helpers fetch the current navigation fragment and the bound views of laid-out rows, and compare
 * drawables by the resource they were made from.
 */
package com.elrovik.ringtones

import ads.Interstitial
import ads.InterstitialCounter
import adsettings.AdConfig
import analytics.AnalyticsLogger
import android.view.KeyEvent
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.elrovik.ringtones.AppDriver.idle
import com.elrovik.ringtones.AppDriver.tap
import com.elrovik.ringtones.helpers.adapters.ToneViewHolder
import com.elrovik.ringtones.helpers.listeners.SafeClickListeners
import com.elrovik.ringtones.ui.activity.MainActivity
import com.elrovik.ringtones.ui.fragments.home.HomeFragment
import com.elrovik.ringtones.ui.fragments.player.PlayerFragment
import com.elrovik.ringtones.ui.fragments.settings.SettingsFragment
import com.elrovik.ringtones.ui.fragments.settings.SettingsFragmentArgs
import com.wingtech.animal.ringtones.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer.State
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomePlayerJobsTest {
    private lateinit var main: ActivityController<MainActivity>
    /**
     * Saved when the instance is built and restored in tearDown, because one test lowers this
     * static threshold.
     */
    private val savedThreshold = AdConfig.clickCount

    @Before
    fun setUp() {
        // Reset so a click time left by an earlier test can't fall inside the debounce interval of
        // the first tap.
        SafeClickListeners.lastClickTime = 0
        AnalyticsLogger.events.clear()
        AnalyticsLogger.errors.clear()
        Interstitial.interstitialAd = null
        Interstitial.isLoading = false
        Interstitial.isShowing = false
        AppDriver.registerSounds()
        main = AppDriver.launchToHome()
    }

    @After
    fun tearDown() {
        AdConfig.clickCount = savedThreshold
        AppDriver.finish()
        stopKoin()
    }

    /**
     * Unchecked cast: asking for the wrong screen fails at the caller with a ClassCastException.
     */
    private fun <T> screen() = AppDriver.currentFragment(main.get(), R.id.nav_host_fragment_container) as T
    private fun home() = screen<HomeFragment>()
    /**
     * Only laid-out rows have a view holder; for any other position the lookup gives null and the
     * cast throws.
     */
    private fun row(i: Int) = (home().binding.rvSounds.findViewHolderForAdapterPosition(i) as ToneViewHolder).binding
    /**
     * createdFromResId is the resource a drawable was loaded from, so icons compare by resource
     * id.
     */
    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId
    private fun player() = screen<PlayerFragment>()
    /**
     * Reads the tone title from the navigation arguments the settings screen was opened with.
     */
    private fun settingsTone() = SettingsFragmentArgs.fromBundle(screen<SettingsFragment>().requireArguments()).ringtone.toneTitle

    @Test
    fun j3_homeShowsAllRingtonesInTwoColumnsWithTitleDurationAndGradient() {
        val list = home().binding.rvSounds
        // Rows are numbered from 1, and durations are whole seconds of the registered lengths,
        // e.g. 00:02 for the first tone.
        assertEquals(83, list.adapter!!.itemCount)
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("1", "Angry Cat Ringtone", "00:02"), AppDriver.texts(row(0).root))
        assertEquals(listOf("2", "Angry Dog Ringtone", "00:01"), AppDriver.texts(row(1).root))
        assertEquals(R.drawable.bg_gradient2, shadowOf(row(1).itemTone.background).createdFromResId)
        assertEquals(R.drawable.ic_play, icon(row(0).btnPlay))
    }

    @Test
    fun j4_onlyOneRowPlaysAndLeavingHomeStopsIt() {
        tap(row(0).btnPlay)
        // Taken after the first tap, so its state can be checked once another row takes over.
        val first = home().mediaPlayer!!
        assertTrue(first.isPlaying && first.isLooping)
        assertEquals(R.drawable.ic_pause, icon(row(0).btnPlay))

        tap(row(1).btnPlay)
        // Tapping a second row ends the first player and resets its icon, so at most one row
        // plays.
        assertEquals(State.END, shadowOf(first).state)
        assertEquals(R.drawable.ic_play, icon(row(0).btnPlay))
        assertEquals(R.drawable.ic_pause, icon(row(1).btnPlay))

        val second = home().mediaPlayer!!
        // Pausing the activity alone releases the player and resets the row's icon.
        main.pause()
        idle(1)
        assertEquals(State.END, shadowOf(second).state)
        assertEquals(R.drawable.ic_play, icon(row(1).btnPlay))
    }

    @Test
    fun pauseAndResumeOnTheSameRowKeepOnePlayer() {
        tap(row(2).btnPlay)
        val player = home().mediaPlayer!!
        tap(row(2).btnPlay)
        // A second tap on the playing row pauses the same player instead of releasing it, and a
        // third resumes that instance.
        assertEquals(State.PAUSED, shadowOf(player).state)
        assertEquals(R.drawable.ic_play, icon(row(2).btnPlay))
        tap(row(2).btnPlay)
        assertSame(player, home().mediaPlayer)
        assertTrue(player.isPlaying)
    }

    @Test
    fun j5_playerOpensAtTheRowTogglesWrapsAndItsSeekBarFollowsAndSeeks() {
        // Tapping the row body rather than its play button opens the player at that tone.
        tap(row(1).itemTone)
        idle(1)
        val controls = player().binding!!.layoutPlayer
        assertEquals("Angry Dog Ringtone", controls.tvTitle.text)
        val first = player().mediaPlayer!!
        assertTrue(first.isPlaying)

        tap(controls.buttonPlayPause)
        assertFalse(first.isPlaying)
        assertEquals(R.drawable.ic_play, icon(controls.buttonPlayPause))
        tap(controls.buttonPlayPause)
        assertTrue(first.isPlaying)
        assertEquals(R.drawable.ic_pause, icon(controls.buttonPlayPause))

        // Starting at Angry Dog, the first Previous ends its player and reaches Angry Cat, and the
        // second wraps to Woodpecker at the end; Next then wraps back to Angry Cat.
        tap(controls.buttonPrevious)
        assertEquals(State.END, shadowOf(first).state)
        tap(controls.buttonPrevious)
        assertEquals("Woodpecker Ringtone", controls.tvTitle.text)
        tap(controls.buttonNext)
        assertEquals("Angry Cat Ringtone", controls.tvTitle.text)

        // Angry Cat lasts 2.2 s: the bar counts whole seconds and moves once a second
        val playing = player().mediaPlayer!!
        // 2200 ms truncated to whole seconds gives a max of 2.
        assertEquals(2, controls.seekBar.max)
        idle(1)
        assertEquals(1, controls.seekBar.progress)
        assertEquals(1, playing.currentPosition / 1000)

        // A DPAD_RIGHT press moves the bar one step, and the change is passed to the player as a
        // seek.
        controls.seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        // Runs the queued main-thread work so the seek reaches the player before its position is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(2, playing.currentPosition / 1000)
    }

    @Test
    fun seekBarTicksStopWhenThePlayerIsReleased() {
        tap(row(0).itemTone)
        idle(1)
        val fragment = player()
        main.pause()
        // Pausing releases the player and must also remove the pending seek-bar tick; the two
        // further seconds show no tick runs against the released player, which would appear as a
        // logged error.
        assertEquals(State.END, shadowOf(fragment.mediaPlayer).state)
        assertFalse(fragment.handler.hasCallbacks(fragment.runnable))
        idle(2)
        assertEquals(emptyList<Throwable>(), AnalyticsLogger.errors)
    }

    @Test
    fun j6_settingsButtonsOpenTheActionsScreenAndCountTowardTheInterstitial() {
        // Threshold 2 with the counter at 1: the first tap only raises the counter to 2 and
        // requests no ad.
        AdConfig.clickCount = 2
        InterstitialCounter.clickCount = 1
        Interstitial.interstitialAd = null
        tap(row(2).btnNextSetting)
        assertEquals("Animal Sounds Mix", settingsTone())
        assertEquals(2, InterstitialCounter.clickCount)
        assertFalse(Interstitial.isLoading)

        // At the threshold the count starts over and an interstitial is requested
        main.get().onBackPressed()
        idle(1)
        // The counter is at the threshold, so this tap sets it back to 1 and starts a load that
        // has finished one second later.
        tap(row(3).btnNextSetting)
        assertEquals("Attractive Voice", settingsTone())
        assertEquals(1, InterstitialCounter.clickCount)
        idle(1)
        assertNotNull(Interstitial.interstitialAd)

        // A held interstitial is shown instead, and the click still counts
        main.get().onBackPressed()
        idle(1)
        tap(row(1).itemTone)
        idle(1)
        // The player's download button also opens the actions screen; with an ad held, the ad is
        // shown, the reference is cleared and the counter goes from 1 to 2.
        tap(player().binding!!.layoutPlayer.btnDownloadRingtone)
        idle(1)
        assertEquals("Angry Dog Ringtone", settingsTone())
        assertEquals(2, InterstitialCounter.clickCount)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(Interstitial.isShowing)
        assertNull(Interstitial.interstitialAd)
    }

    @Test
    fun j17_everyScreenRecordsItsAnalyticsEvent() {
        tap(row(0).itemTone)
        idle(1)
        tap(player().binding!!.layoutPlayer.btnDownloadRingtone)
        idle(1)
        // splash_second_time because launchToHome marks the first screen as already seen; the list
        // is ordered, so screens must log in navigation order.
        assertEquals(listOf("splash_second_time", "home_screen", "player_screen", "setting_screen"), AnalyticsLogger.events)
    }
}
