/*
 * Directions that pass the tapped list position as an Int under "index", the key the player must
 * read it by.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.wingtech.animal.ringtones.R

/** Home -> player, at the tapped position. */
class RingtonePositionArgs(private val position: Int) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeFragment_to_playerFragment

    override fun getArguments(): Bundle = Bundle().apply { putInt("index", position) }
}
