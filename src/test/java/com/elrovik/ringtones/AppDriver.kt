package com.elrovik.ringtones

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaMetadataRetriever
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.elrovik.ringtones.ui.activity.MainActivity
import com.elrovik.ringtones.ui.activity.SplashActivity
import com.wingtech.animal.ringtones.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/**
 * Drives the app as a device user would: the host's part (sound lengths for the media shadows),
 * launching from the launcher activity, advancing time, tapping, and reading the screen.
 */
object AppDriver {

    /** Tells the media shadows the length of every bundled sound, read from its WAV header. */
    fun registerSounds() {
        val app = RuntimeEnvironment.getApplication()
        for (field in R.raw::class.java.fields) {
            val id = field.getInt(null)
            val uri = "android.resource://${app.packageName}/$id"
            val ms = app.resources.openRawResource(id).use { input ->
                val header = ByteArray(44)
                input.read(header)
                val byteRate = le(header, 28)
                val dataSize = le(header, 40)
                (dataSize * 1000L / byteRate).toInt()
            }
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri), ShadowMediaPlayer.MediaInfo(ms, 0))
            ShadowMediaMetadataRetriever.addMetadata(
                DataSource.toDataSource(app, android.net.Uri.parse(uri)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, ms.toString()
            )
        }
    }

    private fun le(b: ByteArray, at: Int) =
        (b[at].toInt() and 0xff) or ((b[at + 1].toInt() and 0xff) shl 8) or
            ((b[at + 2].toInt() and 0xff) shl 16) or ((b[at + 3].toInt() and 0xff) shl 24)

    /** Lets time pass on the main looper, a second at a time. */
    fun idle(seconds: Int) {
        repeat(seconds) { ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS) }
    }

    /** Taps a view after the debounce interval. */
    fun tap(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    private val launched = mutableListOf<ActivityController<*>>()

    fun launchSplash(): ActivityController<SplashActivity> =
        Robolectric.buildActivity(SplashActivity::class.java).setup().also { launched += it }

    /** Ends every activity launched here, so their observers of shared state don't answer in the next test. */
    fun finish() {
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
    }

    /** Starts the activity the given one started last, as the system would. */
    fun followToMain(from: Activity): ActivityController<MainActivity> {
        val intent = shadowOf(from).nextStartedActivity
        check(intent?.component?.className == MainActivity::class.java.name) { "MainActivity was not started" }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { launched += it }
    }

    /** Goes through the splash screens to the home screen, as a later launch does. */
    fun launchToHome(): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("AppSharedPrefs", 0).edit().putBoolean("showFirstScreenAnimal", false).commit()
        val splash = launchSplash()
        idle(3)
        val main = followToMain(splash.get())
        // The list is built off the main thread: wait until its first row is laid out
        val end = System.currentTimeMillis() + 20_000
        while (main.get().findViewById<RecyclerView>(R.id.rv_sounds)?.findViewHolderForAdapterPosition(0) == null &&
            System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        return main
    }

    fun currentFragment(activity: FragmentActivity, hostId: Int) =
        (activity.supportFragmentManager.findFragmentById(hostId) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** The texts of the visible text views, in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Saves the activity's window as target/screens/<name>.png and returns what it shows. */
    fun screenshot(activity: Activity, name: String): List<String> {
        val root = activity.window.decorView.rootView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File("target/screens").apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return texts(root)
    }
}
