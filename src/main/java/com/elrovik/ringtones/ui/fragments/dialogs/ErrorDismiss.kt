/*
 * Click handler that closes the error dialog when its button is tapped.
 */
package com.elrovik.ringtones.ui.fragments.dialogs

import android.view.View

class ErrorDismiss(private val fragment: ErrorDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.dismiss()
    }
}
