/*
 * Finishes the host activity and its task when attached, then dismisses the dialog.
 */
package com.elrovik.ringtones.ui.fragments.dialogs

import android.view.View

class ExitClick(private val fragment: ExitDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.activity?.finishAndRemoveTask()
        fragment.dismiss()
    }
}
