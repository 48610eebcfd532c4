/*
 * Exit dialog that sizes its container to a share of the screen width and height, then wires its
 * exit, rate and cancel buttons to separate click handlers that each receive this fragment. The
 * binding is created in onCreateView and must exist before onViewCreated reads it. Each dimension
 * is measured on its own, with its own fallback and its own error logging, so a failure on one
 * side does not change the other.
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
import bindings.DialogExitBinding

class ExitDialogFragment : DialogFragment() {

    lateinit var binding: DialogExitBinding


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.container.requestLayout()

        val widthParams = binding.container.layoutParams
        val widthActivity: Activity? = activity
        val widthMetrics = DisplayMetrics()
        // Fallback width when the activity or its display is unavailable
        var screenWidth = 300
        if (widthActivity != null) {
            try {
                // API 30 and above reads metrics through the activity's display, which may be
                // null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    widthActivity.display?.getRealMetrics(widthMetrics)
                    screenWidth = widthMetrics.widthPixels
                } else {
                    // Older versions use the window manager's default display.
                    widthActivity.windowManager.defaultDisplay.getMetrics(widthMetrics)
                    screenWidth = widthMetrics.widthPixels
                }
            } catch (e: Exception) {
                // Failures are logged and the 300 pixel fallback remains.
                AnalyticsLogger.logException("screenTag", e)
            }
        }
        // A 1080 pixel wide screen yields 972; the fallback yields 270.
        widthParams.width = (screenWidth * 0.90).toInt()     // 90% of the screen width

        // This is the same layout params object that the width was set on, so both changes apply
        // to the container.
        val heightParams = binding.container.layoutParams
        val heightActivity: Activity? = activity
        val heightMetrics = DisplayMetrics()
        // Fallback height when the activity or its display is unavailable
        var screenHeight = 500
        if (heightActivity != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    heightActivity.display?.getRealMetrics(heightMetrics)
                    screenHeight = heightMetrics.heightPixels
                } else {
                    heightActivity.windowManager.defaultDisplay.getMetrics(heightMetrics)
                    screenHeight = heightMetrics.heightPixels
                }
            } catch (e: Exception) {
                AnalyticsLogger.logException("screenTag", e)
            }
        }
        // A 2400 pixel tall screen yields 720; the fallback of 500 yields 150.
        heightParams.height = (screenHeight * 0.30).toInt()     // 30% of the screen height

        // Each handler holds this fragment so it can reach the activity and dismiss the dialog.
        binding.btnExit.setSafeOnClickListener(ExitClick(this))

        binding.btnRate.setSafeOnClickListener(RateClick(this))

        binding.btnCancel.setSafeOnClickListener(CancelClick(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogExitBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }



}
