/*
 * Loading dialog that shows a fixed layout and closes itself once the shared ad flag reports true.
 */
package com.elrovik.ringtones.ui.fragments.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.AppState
import com.wingtech.animal.ringtones.R

class LoadingDialogFragment : DialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is tied to the view's lifecycle, so it stops receiving updates when the
        // view is destroyed.
        AppState.isAdReSumed.observe(viewLifecycleOwner, LoadingObserver(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_loading, container, false)
    }
}
