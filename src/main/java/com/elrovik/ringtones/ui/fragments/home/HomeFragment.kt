package com.elrovik.ringtones.ui.fragments.home

import adapters.RingtoneAdapter
import android.media.MediaPlayer
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import bindings.HomeFragmentBinding
import com.elrovik.ringtones.ui.fragments.BaseFragment
import com.bumptech.glide.d_2
import com.wingtech.animal.ringtones.R
import listeners.RingtoneClickListener

class HomeFragment : BaseFragment<HomeFragmentBinding>(R.layout.fragment_home) {

    var mediaPlayer: MediaPlayer? = null
    private lateinit var mAdapter: RingtoneAdapter
    /**
     * -1 means no ringtone is playing; positions from 0 up index the adapter list.
     */
    var playingPosition: Int = -1

    override fun H() {
        super.H()
        // Playback is stopped and the playing icon reset whenever H runs.
        stopMusic()
    }

    override fun initListeners() {}

    override fun onFirstViewCreated() {
        mAdapter = RingtoneAdapter(RingtoneAdapter.RINGTONES)

        binding.rvSounds.adapter = mAdapter

        binding.rvSounds.layoutManager = GridLayoutManager(l(), 2)
        mAdapter.clickListener = RingtoneClickListener(this)

        // Show the ringtones once they are loaded and hide the progress bar
        callbackHolder.callbackAdapter
            .setCALLBACKListener {
                mAdapter.g(
                    callbackHolder.callbackAdapter.ringtones
                )
                binding.pbLoading.visibility = View.GONE
            }
        d_2.q("home_screen")
    }

    private fun stopMusic() {
        // Skipped at -1 so no list lookup is made with a negative index.
        if (playingPosition != -1) {
            updateRingtoneIcon(playingPosition, R.drawable.ic_play)
        }

        try {
            mediaPlayer?.apply {
                stop()
                reset()
                release()
            }
        } catch (e: Exception) {
            d_2.r("stopMusicTAG", e)
        }
    }

    // Resets the icon of the playing item and sets iconRes on the item at position
    fun updateRingtoneIcon(position: Int, iconRes: Int) {
        val notifier = mAdapter.a
        val listRef = mAdapter.c
        // The previous item is reset first; if position equals playingPosition, iconRes is set
        // last and wins.
        if (playingPosition != -1) {
            listRef.f[playingPosition]
                .tonePlayImage = R.drawable.ic_play
            notifier.d(playingPosition, null, 1)
        }

        listRef.f[position]
            .tonePlayImage = iconRes

        notifier.d(position, null, 1)
    }
}
