/*
 * Click handler that dismisses the exit dialog and does nothing else.
 */
package com.elrovik.ringtones.ui.fragments.dialogs

import android.view.View

class CancelClick(private val fragment: ExitDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.dismiss()
    }
}
