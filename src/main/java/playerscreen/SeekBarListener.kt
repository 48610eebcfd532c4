package playerscreen

import android.widget.SeekBar
import com.elrovik.ringtones.ui.fragments.player.PlayerFragment

/**
 * A drag of the seek bar moves playback to that second.
 */
class SeekBarListener(private val fragment: PlayerFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            try {
                fragment.mediaPlayer?.seekTo(progress * 1000)
            } catch (e: IllegalStateException) {
                // The player was already released.
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
