/*
 * Shows a confirmation dialog whose headline text comes from a navigation argument. Its card is
 * 90% of the screen width, found the same way as in the permission dialog, and the done button
 * only dismisses it. The binding is set in onCreateView before onViewCreated reads it.
 */
package com.elrovik.ringtones.ui.fragments.dialogs

import analytics.AnalyticsLogger
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import args.SuccessDialogArgs
import bindings.DialogSuccessBinding
import com.elrovik.ringtones.helpers.listeners.setSafeOnClickListener
import androidx.fragment.app.DialogFragment

class SuccessDialogFragment : DialogFragment() {

    lateinit var binding: DialogSuccessBinding
    /**
     * navArgs builds the args from the fragment's arguments on first access and throws
     * IllegalStateException if the arguments are missing.
     */
    private val navArgsLazy by navArgs<SuccessDialogArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.cardView.requestLayout()
        val layoutParams = binding.cardView.layoutParams
        val displayMetrics = DisplayMetrics()
        // Screen width in pixels, 300 when it can't be read
        val screenWidth = activity?.let {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // For example, a screen 1080 px wide gives a card 972 px wide.
                    it.display?.getRealMetrics(displayMetrics)
                    displayMetrics.widthPixels
                } else {
                    it.windowManager.defaultDisplay.getMetrics(displayMetrics)
                    displayMetrics.widthPixels
                }
            } catch (e: Exception) {
                AnalyticsLogger.logException("screenTag", e)
                300
            }
        } ?: 300

        // Dialog takes 90% of the screen width
        layoutParams.width = (screenWidth * 0.9).toInt()

        // This is the first access of navArgsLazy, so the arguments are parsed here.
        binding.headline.text = navArgsLazy.msg
        binding.btnDone.setSafeOnClickListener {
            // Close the dialog
            dismiss()
        }
    }
}
