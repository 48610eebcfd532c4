/*
 * Answers whether the active network carries traffic over Wi-Fi, cellular or Ethernet, from the
 * capabilities that ConnectivityManager reports for it.
 */
package utils

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkHelper(private val connectivityManager: ConnectivityManager) {

    /**
     * True when the active network runs over Wi-Fi, cellular or Ethernet.
     */
    fun isInternetConnected(): Boolean {
        // With no active network, or capabilities unknown for it, this is null and the answer is
        // false.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }
}
