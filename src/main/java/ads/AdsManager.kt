package ads

import android.os.Handler
import android.os.Looper

/**
 * Start-up of the ad SDK. The app has no AppLovin SDK; the AdMob stand-in needs no
 * initialisation, so it is ready at once.
 */
class AdsManager {
    /** Runs [block] on the main thread once the ad SDK is ready. */
    fun onReady(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post { block() }
    }
}
