package appdata

import androidx.lifecycle.MutableLiveData

object AppEvents {
    /** Posted true when a ringtone copy ends, whether it worked or not. */
    val downloadFinished = MutableLiveData(false)
}
