package com.elrovik.ringtones.ui.fragments.dialogs

import android.app.Dialog
import android.view.View
import base.PolicyDialogHolder

/**
 * Closes the policy dialog without opening the privacy options form.
 */
class PolicyDismissClick(
    private val dialog: Dialog,
    private val holder: PolicyDialogHolder,
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
