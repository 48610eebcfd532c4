package com.elrovik.ringtones

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.elrovik.ringtones.ui.activity.SplashActivity
import com.wingtech.animal.ringtones.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: a first launch from the launcher activity through the splash and the
 * language screen to the home screen, each screen saved as a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class StartApp {
    @After
    fun tearDown() {
        AppDriver.finish()
        stopKoin()
    }

    private fun show(activity: android.app.Activity, name: String) {
        println("== $name: ${AppDriver.screenshot(activity, name).joinToString(" | ")}")
    }

    @Test
    fun start() {
        AppDriver.registerSounds()
        val splash = AppDriver.launchSplash()
        show(splash.get(), "1-splash")
        AppDriver.idle(20)
        show(splash.get(), "2-language")
        val languages = splash.get().findViewById<RecyclerView>(R.id.rv_languages)
        languages.findViewHolderForAdapterPosition(0)?.itemView?.let { AppDriver.tap(it) }
        AppDriver.tap(splash.get().findViewById<Button>(R.id.btn_continue))
        val main = AppDriver.followToMain(splash.get())
        AppDriver.idle(2)
        show(main.get(), "3-home")
    }
}
