/*
 * Click handler that closes the given dialog, then opens the consent privacy options form for the
 * holder's activity.
 */
package com.elrovik.ringtones.ui.fragments.dialogs

import android.app.Dialog
import android.view.View
import policy.PolicyListener
import base.PrivacyFormDismissListener
import com.google.android.ump.UserMessagingPlatform

class PolicyConsentClick(
    private val dialog: Dialog,
    private val holder: PolicyListener,
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()

        val callback = PrivacyFormDismissListener()
        val activity = holder.activity
        // The form is hosted by the holder's activity, and the listener is notified when the form
        // closes.
        UserMessagingPlatform.showPrivacyOptionsForm(activity, callback)
    }
}
