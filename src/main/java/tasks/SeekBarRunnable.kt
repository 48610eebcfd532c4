package tasks

import com.elrovik.ringtones.ui.fragments.player.PlayerFragment
import kotlin.jvm.internal.Ref

/**
 * Moves the seek bar with the playing tone once a second. It stops when the player is released
 * or a newer tick loop has replaced it.
 */
class SeekBarRunnable(
    private val currentTime: Ref.IntRef,
    private val fragment: PlayerFragment
) : Runnable {
    override fun run() {
        if (!fragment.isAdded || fragment.runnable !== this) return
        val player = fragment.mediaPlayer ?: return
        try {
            currentTime.element = player.currentPosition / 1000
        } catch (e: IllegalStateException) {
            return
        }
        fragment.binding?.layoutPlayer?.seekBar?.progress = currentTime.element
        fragment.handler.postDelayed(this, 1000)
    }
}
