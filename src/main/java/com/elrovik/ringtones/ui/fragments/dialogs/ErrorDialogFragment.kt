/*
 * Error dialog that sizes its container to a share of the screen width and closes when its button
 * is tapped. onCreateView inflates and stores the binding, and onViewCreated then reads it to set
 * the width and attach the button's handler, so the binding must exist before onViewCreated runs.
 */
package com.elrovik.ringtones.ui.fragments.dialogs

import analytics.AnalyticsLogger
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.elrovik.ringtones.helpers.listeners.setSafeOnClickListener
import com.wingtech.animal.ringtones.R
import bindings.DialogErrorBinding

class ErrorDialogFragment : DialogFragment() {

    private lateinit var binding: DialogErrorBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.dialogContainer.requestLayout()

        val layoutParams = binding.dialogContainer.layoutParams
        val currentActivity: Activity? = activity
        val metrics = DisplayMetrics()
        // Fallback width when the activity or its display is unavailable
        var screenWidth = 300
        if (currentActivity != null) {
            try {
                // API 30 and above reads metrics through the activity's own display, which may be
                // null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    currentActivity.display?.getRealMetrics(metrics)
                    screenWidth = metrics.widthPixels
                } else {
                    // Older versions fall back to the window manager's default display.
                    currentActivity.windowManager.defaultDisplay.getMetrics(metrics)
                    screenWidth = metrics.widthPixels
                }
            } catch (e: Exception) {
                // Any failure is logged and the 300 pixel fallback is kept.
                AnalyticsLogger.logException("screenTag", e)
            }
        }
        // A 1080 pixel wide screen gives 972; the fallback gives 270.
        layoutParams.width = (screenWidth * 0.90).toInt()     // 90% of the screen width

        binding.btnGotIt.setSafeOnClickListener(ErrorDismiss(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This assignment must happen here because onViewCreated reads the lateinit binding.
        val binding = DialogErrorBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }
}
