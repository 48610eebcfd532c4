/*
 * Directions that pass the tapped RingtoneModel as a Parcelable under "ringtone", the key the
 * destination must read.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elrovik.ringtones.helpers.datamodel.RingtoneModel
import com.wingtech.animal.ringtones.R

/** Home -> ringtone actions, for the tapped tone. */
class RingtoneModelArgs(private val ringtone: RingtoneModel) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeFragment_to_settingsFragment

    /**
     * A new Bundle is built on each call.
     */
    override fun getArguments(): Bundle = Bundle().apply { putParcelable("ringtone", ringtone) }
}
