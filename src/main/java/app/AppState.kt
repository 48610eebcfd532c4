package app

import androidx.lifecycle.MutableLiveData

object AppState {
    /** True once the app is back from a full-screen ad; the loading dialog then closes. */
    val isAdReSumed = MutableLiveData(false)
}
