package fragmentscope

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.elrovik.ringtones.ui.fragments.NavigateToDestination

/**
 * Runs navigation on the fragment's lifecycle scope once it is resumed.
 */
object FragmentScopes {
    @JvmStatic
    fun of(fragment: Fragment): FragmentScope = FragmentScope(fragment)

    class FragmentScope(private val fragment: Fragment) {
        fun launch(navigation: NavigateToDestination) {
            fragment.lifecycleScope.launchWhenResumed { navigation() }
        }
    }
}
