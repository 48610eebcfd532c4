/*
 * Toggles preview playback for a ringtone row using the fragment's single mediaPlayer and
 * playingPosition. Clicking the row already in playingPosition pauses or resumes its player, or
 * creates a looping one if none exists. Clicking another row calls stopMusic and starts a new
 * looping player for that tone. Any exception leads to one stop-and-recreate retry, and a failure
 * there is only logged. The row icon shows ic_play when paused and ic_pause when playing.
 */
package com.elrovik.ringtones.helpers.adapters

import analytics.AnalyticsLogger
import android.media.MediaPlayer
import android.view.View
import com.wingtech.animal.ringtones.R
import navigation.RingtoneClickListener

class TonePlayClick(
    private val holder: ToneViewHolder,
    private val listener: RingtoneClickListener?
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.bindingAdapterPosition.let { position ->
            listener?.apply {
                fragment.callbackHolder.run {
                    try {
                        // Same-row click: the existing player is toggled rather than replaced.
                        if (fragment.playingPosition == position) {
                            fragment.mediaPlayer?.run {
                                if (isPlaying) {
                                    pause()
                                    fragment.updateRingtoneIcon(position, R.drawable.ic_play)
                                } else {
                                    start()
                                    fragment.updateRingtoneIcon(position, R.drawable.ic_pause)
                                }
                            } ?: run {
                                // MediaPlayer.create returns null when the tone cannot be
                                // prepared; the block below is then skipped and the icon stays
                                // unchanged.
                                fragment.mediaPlayer = MediaPlayer.create(
                                    fragment.requireContext(),
                                    ringtoneData().ringtones[position].toneUrl
                                )
                                fragment.mediaPlayer?.run {
                                    start()
                                    isLooping = true
                                    fragment.updateRingtoneIcon(position, R.drawable.ic_pause)
                                }
                            }
                        } else {
                            // stopMusic is called before mediaPlayer is overwritten, after which
                            // this code holds no reference to the old player.
                            fragment.stopMusic()
                            fragment.mediaPlayer = MediaPlayer.create(
                                fragment.context,
                                ringtoneData().ringtones[position].toneUrl
                            )
                            fragment.mediaPlayer?.run {
                                start()
                                isLooping = true
                                fragment.updateRingtoneIcon(position, R.drawable.ic_pause)
                            }
                        }
                    } catch (e: Exception) {
                        // Retry path: builds the player again with requireContext, which throws if
                        // the fragment is not attached; that second failure is only logged.
                        try {
                            fragment.stopMusic()
                            fragment.mediaPlayer = MediaPlayer.create(
                                fragment.requireContext(),
                                ringtoneData().ringtones[position].toneUrl
                            )
                            fragment.mediaPlayer?.run {
                                start()
                                isLooping = true
                                fragment.updateRingtoneIcon(position, R.drawable.ic_pause)
                            }
                        } catch (e: Exception) {
                            AnalyticsLogger.logException("playMusicTAG", e)
                        }
                    }
                }
                // Set even when playback failed, so the next click on this row takes the same-row
                // branch, where a null player is created again.
                fragment.playingPosition = position
            }
        }
    }
}
