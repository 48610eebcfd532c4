package ringtone

import android.content.Context
import android.provider.Settings

/**
 * Context and log tag used to make a file the system's default sound.
 */
class RingtoneSetter(val context: Context) {
    val tag: String = "RingtoneSetter"

    companion object {
        @JvmStatic
        fun canWriteSettings(context: Context): Boolean = Settings.System.canWrite(context)
    }
}
