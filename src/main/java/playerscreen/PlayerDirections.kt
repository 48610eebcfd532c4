/*
 * Navigation directions from the player screen along the action to the settings fragment, carrying
 * the ringtone as a Parcelable argument.
 */
package playerscreen

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elrovik.ringtones.helpers.datamodel.RingtoneModel
import com.wingtech.animal.ringtones.R

/** Player -> ringtone actions, for the tone on screen. */
class PlayerDirections(private val ringtone: RingtoneModel) : NavDirections {
    override fun getActionId(): Int = R.id.action_playerFragment_to_settingsFragment

    /**
     * Each call builds a fresh Bundle.
     */
    override fun getArguments(): Bundle = Bundle().apply { putParcelable("ringtone", ringtone) }
}
