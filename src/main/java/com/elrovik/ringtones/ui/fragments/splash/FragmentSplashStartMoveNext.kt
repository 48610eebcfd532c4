package com.elrovik.ringtones.ui.fragments.splash

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.wingtech.animal.ringtones.R

class FragmentSplashStartMoveNext(
    val splash: FragmentSplashStart
) : () -> Unit {
    override fun invoke() {
        // Runs only once the fragment is resumed, and moves the splash graph on to the language
        // screen.
        splash.lifecycleScope.launchWhenResumed {
            if (splash.isAdded) {
                splash.findNavController().navigate(R.id.action_fragmentSplashStart_to_fragmentSplashLanguage)
            }
        }
    }
}
