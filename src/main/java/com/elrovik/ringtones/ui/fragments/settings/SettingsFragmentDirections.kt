/*
 * Navigation directions from the settings screen to its three dialogs; the permission and error
 * actions carry no arguments, while the success action passes its message under the "msg" key.
 */
package com.elrovik.ringtones.ui.fragments.settings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.wingtech.animal.ringtones.R

object SettingsFragmentDirections {
    fun actionSettingsFragmentToPermissionDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_permissionDialogFragment)

    fun actionSettingsFragmentToErrorDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_errorDialogFragment)

    fun actionSettingsFragmentToSuccessDialogFragment(msg: String): NavDirections =
        object : NavDirections {
            override fun getActionId(): Int = R.id.action_settingsFragment_to_successDialogFragment

            // A fresh Bundle is built on each call, holding the msg captured when the directions
            // were made.
            override fun getArguments(): Bundle = Bundle().apply { putString("msg", msg) }
        }
}
