/*
 * Click handler that opens the app's store page in a viewer and then dismisses the exit dialog.
 */
package com.elrovik.ringtones.ui.fragments.dialogs

import analytics.AnalyticsLogger
import android.content.Intent
import android.net.Uri
import android.view.View

class RateClick(private val fragment: ExitDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // The block runs only while an activity is attached, and packageName here is that
        // activity's own package.
        fragment.activity?.run {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "https://play.google.com/store/apps/details?id=" + this.packageName
                        )
                    )
                )
            } catch (anf: Exception) {
                // A failure such as having no app that can open the link is logged instead of
                // thrown.
                AnalyticsLogger.logException("generalTag", anf)
            }
        }

        // The dialog is dismissed even when no activity was attached or the launch failed.
        fragment.dismiss()
    }
}
