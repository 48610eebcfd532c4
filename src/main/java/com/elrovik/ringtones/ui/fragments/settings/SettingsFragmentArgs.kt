/*
 * Reads the ringtone argument for the settings screen from a navigation Bundle.
 */
package com.elrovik.ringtones.ui.fragments.settings

import android.os.Bundle
import androidx.navigation.NavArgs
import com.elrovik.ringtones.helpers.datamodel.RingtoneModel

class SettingsFragmentArgs(val ringtone: RingtoneModel) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingsFragmentArgs {
            // The class loader must be set before getParcelable so RingtoneModel can be
            // unparceled; a missing ringtone entry makes !! throw NullPointerException.
            bundle.classLoader = RingtoneModel::class.java.classLoader
            return SettingsFragmentArgs(bundle.getParcelable<RingtoneModel>("ringtone")!!)
        }
    }
}
