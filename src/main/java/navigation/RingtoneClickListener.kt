package navigation

import com.elrovik.ringtones.ui.fragments.home.HomeFragment

/**
 * Gives the row click handlers of the home list their fragment.
 */
class RingtoneClickListener(val fragment: HomeFragment)
