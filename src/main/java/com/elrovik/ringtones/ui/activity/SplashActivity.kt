/*
 * Splash screen that binds its layout, builds the navigation graph at runtime and chooses its
 * start fragment from a stored preference before attaching the graph to the host's controller.
 */
package com.elrovik.ringtones.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import com.wingtech.animal.ringtones.R
import bindings.ActivitySplashBinding

class SplashActivity : BaseActivity() {

    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)

        // The cast throws if the container holds anything other than a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(binding.navHostFragment.id) as NavHostFragment
        val controller = navHostFragment.navController
        val graph = controller.navInflater.inflate(R.navigation.splash_nav_graph)
        // The default of true means a fresh install, with no stored value, starts at
        // fragmentSplashStart.
        val showFirstScreenAnimal = diComponent.appPreferences().sharedPreferences.getBoolean("showFirstScreenAnimal", true)
        if (!showFirstScreenAnimal) {
            graph.setStartDestination(R.id.fragmentSplash)
        } else {
            graph.setStartDestination(R.id.fragmentSplashStart)
        }
        // The start destination must be set on the graph before it is attached here.
        controller.setGraph(graph, null)
        com.orbitalsonic.sonicfcm.a_2.a(this, packageName)
    }

    // Back presses are ignored on the splash screen.
    override fun onBackPressed() {
    }

}
