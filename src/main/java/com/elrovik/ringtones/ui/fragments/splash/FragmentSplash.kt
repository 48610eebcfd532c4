/*
 * Runs the splash screen's waiting step only while the screen is in front. A SplashCheckTask is
 * posted to a main-thread handler each time the fragment resumes and removed when it pauses. When
 * the view is first created, the fragment starts the remote-config check with a callback that only
 * logs. It also sets adsInitialized once the ads manager reports ready.
 */
package com.elrovik.ringtones.ui.fragments.splash

import analytics.AnalyticsLogger
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.elrovik.ringtones.helpers.firebase.RemoteConfigHelper
import com.elrovik.ringtones.ui.fragments.BaseFragment
import com.wingtech.animal.ringtones.R
import bindings.FragmentSplashBinding

class FragmentSplash :
    BaseFragment<FragmentSplashBinding>(R.layout.fragment_splash) {
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val moveNextRunnable = SplashCheckTask(this, 0)
    @JvmField var retryCount = INITIAL_VALUE
    @JvmField var adsInitialized: Boolean = false

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onResume() {
        super.onResume()
        handler.post(moveNextRunnable)
    }

    override fun onPause() {
        super.onPause()
        // Removing pending posts keeps the task from running while the screen is paused; onResume
        // posts it again.
        handler.removeCallbacks(moveNextRunnable)
    }

    override fun onViewReady() {
    }

    override fun onFirstViewCreated() {
        val fetchRemoteConfig: RemoteConfigHelper =
            callbackHolder.remoteConfigHelper.value
        fetchRemoteConfig.checkRemoteConfig {
            Log.d("REMOTE_CONFIG", "fetchSuccessfully")
        }
        callbackHolder.adsManager().onReady {
            adsInitialized = true
        }
        AnalyticsLogger.logEvent("splash_second_time")
    }
}
