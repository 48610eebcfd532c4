/*
 * Shows a dialog asking the user to allow this app to change system settings, with its card sized
 * to 90% of the screen width. The binding is set in onCreateView and then read in onViewCreated,
 * which runs after it. Cancel only dismisses. Proceed opens the app's write-settings page in
 * system Settings and then dismisses.
 */
package com.elrovik.ringtones.ui.fragments.dialogs

import analytics.AnalyticsLogger
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bindings.DialogPermissionBinding
import com.elrovik.ringtones.helpers.listeners.setSafeOnClickListener
import androidx.fragment.app.DialogFragment

class PermissionDialogFragment : DialogFragment() {

    /**
     * Reading this before onCreateView has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogPermissionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.cardView.requestLayout()
        val layoutParams = binding.cardView.layoutParams
        val displayMetrics = DisplayMetrics()
        // Screen width in pixels, 300 when it can't be read
        val screenWidth = activity?.let {
            try {
                // Activity.display exists only from API 30 (R), so older versions read the width
                // through the window manager's default display.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    it.display?.getRealMetrics(displayMetrics)
                    displayMetrics.widthPixels
                } else {
                    it.windowManager.defaultDisplay.getMetrics(displayMetrics)
                    displayMetrics.widthPixels
                }
            } catch (e: Exception) {
                AnalyticsLogger.logException("screenTag", e)
                // With this fallback the card width is 300 * 0.9, which is 270 px.
                300
            }
        } ?: 300

        // Dialog takes 90% of the screen width
        layoutParams.width = (screenWidth * 0.9).toInt()

        binding.btnCancel.setSafeOnClickListener {
            // Close the dialog
            dismiss()
        }
        binding.btnProceed.setSafeOnClickListener {
            // Open the system screen that grants the write-settings permission
            activity?.let {
                val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                // The "package:" URI points the settings screen at this app rather than at a list
                // of all apps.
                intent.data = Uri.parse("package:" + it.applicationContext.packageName)
                // NEW_TASK starts Settings in its own task instead of on top of this app's back
                // stack.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                it.startActivity(intent)
            }

            // This runs even when activity is null, so the dialog closes whether or not Settings
            // was opened.
            dismiss()
        }
    }
}
