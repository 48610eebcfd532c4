package clicks

import android.os.SystemClock
import android.view.View
import com.elrovik.ringtones.helpers.listeners.SafeClickListeners

/**
 * Passes a click on only when the last accepted click, on any view, is at least a second old.
 */
class SafeClickListener(private val onSafeClick: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (SafeClickListeners.lastClickTime != 0L && now - SafeClickListeners.lastClickTime < INTERVAL) return
        SafeClickListeners.lastClickTime = now
        onSafeClick(v)
    }

    companion object {
        const val INTERVAL = 1000L
    }
}
