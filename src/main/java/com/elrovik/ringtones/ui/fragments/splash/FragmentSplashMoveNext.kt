/*
 * Function object that moves from the splash to the main screen. When invoked, it waits until the
 * given splash fragment is resumed. If the fragment is still added, it starts MainActivity and
 * finishes the SplashActivity host; the cast throws if the host is another activity.
 */
package com.elrovik.ringtones.ui.fragments.splash

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.elrovik.ringtones.ui.activity.MainActivity
import com.elrovik.ringtones.ui.activity.SplashActivity

class FragmentSplashMoveNext(
    val splash: FragmentSplash
) : () -> Unit {
    override fun invoke() {
        splash.lifecycleScope.launchWhenResumed {
            if (splash.isAdded) {
                val activity = splash.activity as SplashActivity
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
        }
    }
}
