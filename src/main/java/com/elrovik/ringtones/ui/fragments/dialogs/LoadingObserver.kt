/*
 * Observer that dismisses an attached loading dialog when the flag becomes true, then clears it.
 */
package com.elrovik.ringtones.ui.fragments.dialogs

import app.AppState

class LoadingObserver(private val fragment: LoadingDialogFragment) : (Boolean?) -> Unit {
    override fun invoke(isInterShown: Boolean?) {
        if (fragment.isAdded) {
            // A null value throws here.
            if (isInterShown!!) {
                fragment.dismiss()
                // Setting the flag back to false stops a later observer from receiving a stale
                // true and closing at once.
                AppState.isAdReSumed.value = false
            }
        }
    }
}
