package utils

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkHelper(private val connectivityManager: ConnectivityManager) {

    /**
     * True when the active network offers internet access.
     */
    fun isInternetConnected(): Boolean {
        val network = connectivityManager.activeNetwork ?: return false
        return connectivityManager.getNetworkCapabilities(network)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
}
