/*
 * Plays ringtones from the shared list one at a time in a looping MediaPlayer, with next and
 * previous wrapping around the list, a play/pause toggle, and a download button that navigates on
 * and drives an interstitial click counter. The fields currentIndex and mediaPlayer are shared by
 * every handler. togglePlayback either pauses or resumes the current player or stops it and builds
 * a new one, then stores the index and posts SeekBarRunnable on the main-looper handler.
 * stopPlayback removes that runnable and releases the player, and it runs on every onPause.
 * Playback only begins once getAllRingtones calls back, and then the controls are shown.
 */
package com.elrovik.ringtones.ui.fragments.player

import ads.Interstitial
import ads.InterstitialCounter
import analytics.AnalyticsLogger
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.navArgs
import com.elrovik.ringtones.helpers.listeners.setSafeOnClickListener
import com.elrovik.ringtones.ui.activity.MainActivity
import com.elrovik.ringtones.ui.fragments.BaseFragment
import com.wingtech.animal.ringtones.R
import bindings.FragmentPlayerBinding
import kotlin.jvm.internal.Ref
import playerscreen.PlayerDirections
import playerscreen.PlayerFragmentArgs
import playerscreen.SeekBarListener
import tasks.SeekBarRunnable

class PlayerFragment : BaseFragment<FragmentPlayerBinding>(R.layout.fragment_player) {

    private val navArgs by navArgs<PlayerFragmentArgs>()
    val handler = Handler(Looper.getMainLooper())

    var mediaPlayer: MediaPlayer? = null
    private var currentIndex = INITIAL_INDEX
    lateinit var runnable: SeekBarRunnable

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onPause() {
        super.onPause()
        stopPlayback()
    }

    override fun onViewReady() {}

    override fun onFirstViewCreated() {

        currentIndex = navArgs.index

        binding!!.layoutPlayer.apply {
            buttonNext.setSafeOnClickListener {
                // Wraps past the last item, so with 5 ringtones and currentIndex 4 the check 5 > 4
                // holds and playback goes to index 0.
                togglePlayback(if (currentIndex + 1 > callbackHolder.ringtoneData().ringtones.size - 1) INITIAL_INDEX else currentIndex + 1)
            }

            buttonPrevious.setSafeOnClickListener {
                // Wraps before the first item, so with 5 ringtones and currentIndex 0 the check -1
                // < 0 holds and playback goes to index 4.
                togglePlayback(if (currentIndex - 1 < INITIAL_INDEX) callbackHolder.ringtoneData().ringtones.size - 1 else currentIndex - 1)
            }

            buttonPlayPause.setSafeOnClickListener {
                // An index of -1 means no selection, so playback falls back to the first ringtone.
                if (currentIndex != -1) togglePlayback(currentIndex)
                else togglePlayback(INITIAL_INDEX)
            }

            btnDownloadRingtone.setSafeOnClickListener {
            val index = if (currentIndex != -1) currentIndex else 0
                val selectedTone = callbackHolder.ringtoneData().ringtones[index]
                navigateTo(R.id.playerFragment, PlayerDirections(selectedTone))

                // Makes sure the lazily created holder exists before checking the ad state
                callbackHolder.interstitialAds
                // Shows a loaded ad and counts the click. With no ad loaded, the count is reset to
                // 1 and a load is requested once it reaches the threshold, and otherwise it goes
                // up by one. With a threshold of 3 and a count of 3, this gives a count of 1 and
                // one load request.
                if (Interstitial.interstitialAd != null) {
                    (activity as MainActivity).showInterstitialAd()
                    InterstitialCounter.clickCount++
                } else {
                    if (InterstitialCounter.clickCount >= InterstitialCounter.clickThreshold) {
                        InterstitialCounter.clickCount = 1
                        (activity as MainActivity).loadInterstitialAd()
                    } else {
                        InterstitialCounter.clickCount = InterstitialCounter.clickCount + 1
                    }
                }
            }

            seekBar.setOnSeekBarChangeListener(SeekBarListener(this@PlayerFragment))

        }


        // Waits for the ringtone list before starting. currentIndex already equals the navigation
        // index and mediaPlayer is still null, so togglePlayback takes its create branch.
        callbackHolder.ringtoneData().getAllRingtones {
            togglePlayback(currentIndex)
            binding!!.layoutPlayer.layoutControls.visibility = View.VISIBLE
            binding!!.layoutContent.visibility = View.VISIBLE
            binding!!.progressBar.visibility = View.GONE
        }

        AnalyticsLogger.logEvent("player_screen")
    }

    private fun togglePlayback(index: Int) {
        try {
            // The same index toggles pause and resume, or creates a player if there is none. A
            // different index first stops and releases the old player.
            if (currentIndex == index) {
                mediaPlayer?.let { mediaPlayer ->
                    if (mediaPlayer.isPlaying) {
                        mediaPlayer.pause()
                        updatePlayerViews(index, R.drawable.ic_play)
                    } else {
                        mediaPlayer.start()
                        updatePlayerViews(index, R.drawable.ic_pause)
                    }
                } ?: run {
                    mediaPlayer = MediaPlayer.create(requireContext(), callbackHolder.ringtoneData().ringtones[index].toneUrl)
                    mediaPlayer?.apply {
                        start()
                        // Looping makes the ringtone repeat until the user pauses or switches
                        // tracks.
                        isLooping = true
                        updatePlayerViews(index, R.drawable.ic_pause)
                    }
                }
            } else {
                stopPlayback()
                mediaPlayer = MediaPlayer.create(requireContext(), callbackHolder.ringtoneData().ringtones[index].toneUrl)
                mediaPlayer?.apply {
                    start()
                    isLooping = true
                    updatePlayerViews(index, R.drawable.ic_pause)
                }
            }
        } catch (e: Exception) {
            // If any step above throws, for example when using a player that stopPlayback already
            // released, this path releases it and builds a fresh one for the same index. A second
            // failure is only logged.
            try {
                stopPlayback()
                mediaPlayer = MediaPlayer.create(requireContext(), callbackHolder.ringtoneData().ringtones[index].toneUrl)
                mediaPlayer?.apply {
                    start()
                    isLooping = true
                    updatePlayerViews(index, R.drawable.ic_pause)
                }
            } catch (e: Exception) {
                AnalyticsLogger.logException("playMusicTAG", e)
            }
        }

        // The index is stored even when creation failed, so the next tap on the same index tries
        // to create again.
        currentIndex = index
        if (isAdded) {
            try {
                // The maximum is set in whole seconds, so a duration of 30500 ms gives 30. With no
                // player the maximum falls back to 100.
                binding!!.layoutPlayer.seekBar.max = (mediaPlayer?.duration?.div(1000)) ?: 100
            val currentTime = Ref.IntRef()

                runnable = SeekBarRunnable(
                    currentTime,
                    this@PlayerFragment
                )
                // The first seek-bar tick comes one second later. stopPlayback cancels the
                // runnable stored here.
                handler.postDelayed(runnable, 1000)
            } catch (e: Exception) {
                AnalyticsLogger.logException("initializeSeekBar", e)
            }
        }
    }

    private fun updatePlayerViews(index: Int, icon: Int) {
        // Skips view updates once the fragment is detached, because playback callbacks can still
        // reach this method.
        if (isAdded) {
            try {
                binding!!.layoutPlayer.buttonPlayPause.setImageResource(icon)
                binding!!.layoutPlayer.tvTitle.text = callbackHolder.ringtoneData().ringtones[index].toneTitle
            } catch (e: Exception) {
                AnalyticsLogger.logException("dataSetChangedTAG", e)
            }
        }
    }

    private fun stopPlayback() {
        try {
            // With no selected index there is no title to restore, so only the player is torn
            // down.
            if (currentIndex != -1) {
                updatePlayerViews(currentIndex, R.drawable.ic_play)
            }
            mediaPlayer?.apply {
                // Seek-bar updates are stopped before the player is released.
                handler.removeCallbacks(runnable)
                // stop throws in the idle or error state; release still runs then.
                try { stop() } catch (e: IllegalStateException) { AnalyticsLogger.logException("stopMusicTAG", e) }
                release()
            }
        } catch (e: Exception) {
            AnalyticsLogger.logException("stopMusicTAG", e)
        }
    }
}
