package com.elrovik.ringtones.ui.fragments.home

import adapters.RingtoneAdapter
import analytics.AnalyticsLogger
import android.media.MediaPlayer
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import bindings.FragmentHomeBinding
import com.elrovik.ringtones.ui.fragments.BaseFragment
import com.wingtech.animal.ringtones.R
import navigation.RingtoneClickListener

class HomeFragment : BaseFragment<FragmentHomeBinding>(R.layout.fragment_home) {

    var mediaPlayer: MediaPlayer? = null
    private lateinit var mAdapter: RingtoneAdapter
    /**
     * -1 means no ringtone is playing; positions from 0 up index the adapter list.
     */
    var playingPosition: Int = -1

    override fun onPause() {
        super.onPause()
        // Playback is stopped and the playing icon reset whenever home pauses.
        stopMusic()
    }

    override fun onViewReady() {}

    override fun onFirstViewCreated() {
        mAdapter = RingtoneAdapter(RingtoneAdapter.RINGTONES)

        binding.rvSounds.adapter = mAdapter

        binding.rvSounds.layoutManager = GridLayoutManager(context, 2)
        mAdapter.clickListener = RingtoneClickListener(this)

        // Show the ringtones once they are loaded and hide the progress bar
        callbackHolder.ringtoneData()
            .getAllRingtones {
                mAdapter.submitList(
                    callbackHolder.ringtoneData().ringtones
                )
                binding.pbLoading.visibility = View.GONE
            }
        AnalyticsLogger.logEvent("home_screen")
    }

    fun stopMusic() {
        // Skipped at -1 so no list lookup is made with a negative index.
        if (playingPosition != -1) {
            updateRingtoneIcon(playingPosition, R.drawable.ic_play)
        }

        try {
            mediaPlayer?.apply {
                // stop throws in the idle or error state; reset and release still run then.
                try { stop() } catch (e: IllegalStateException) { AnalyticsLogger.logException("stopMusicTAG", e) }
                reset()
                release()
            }
        } catch (e: Exception) {
            AnalyticsLogger.logException("stopMusicTAG", e)
        }
    }

    // Resets the icon of the playing item and sets iconRes on the item at position
    fun updateRingtoneIcon(position: Int, iconRes: Int) {
        val notifier = mAdapter
        val listRef = mAdapter.currentList
        // The previous item is reset first; if position equals playingPosition, iconRes is set
        // last and wins.
        if (playingPosition != -1) {
            listRef[playingPosition]
                .tonePlayImage = R.drawable.ic_play
            notifier.notifyItemChanged(playingPosition)
        }

        listRef[position]
            .tonePlayImage = iconRes

        notifier.notifyItemChanged(position)
    }
}
