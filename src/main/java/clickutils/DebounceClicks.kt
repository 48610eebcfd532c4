/*
 * Wraps an action in SafeClickListener, so clicks share its one-second throttle across all views;
 * the clicked view is not passed to the action.
 */
package clickutils

import android.view.View
import clicks.SafeClickListener

object DebounceClicks {
    @JvmStatic
    fun setDebouncedClickListener(view: View, action: () -> Unit) {
        view.setOnClickListener(SafeClickListener { action() })
    }
}
