/*
 * Player screen arguments: fromBundle reads the int "index", which is 0 when the Bundle lacks that
 * key.
 */
package playerscreen

import android.os.Bundle
import androidx.navigation.NavArgs

class PlayerFragmentArgs(val index: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayerFragmentArgs = PlayerFragmentArgs(bundle.getInt("index"))
    }
}
