/*
 * Click handler that closes the given dialog when tapped, taking no further action.
 */
package com.elrovik.ringtones.ui.fragments.dialogs

import android.app.Dialog
import android.view.View
import policy.PolicyListener

class PolicyDismissClick(
    private val dialog: Dialog,
    private val holder: PolicyListener,
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
