package ringtone

import androidx.lifecycle.MutableLiveData

object RingtoneState {
    val showPermissionRequest = MutableLiveData(false)

    /** 0 error, 1 call, 2 alarm, 3 notification, -1 handled. */
    val ringtoneResult = MutableLiveData(-1)
}
