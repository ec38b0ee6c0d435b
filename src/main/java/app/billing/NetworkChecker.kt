package app.billing

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Network connectivity helper. */
class NetworkChecker(
    val connectivityManager: ConnectivityManager
) {
    fun isOnline(): Boolean {
        return try {
            val networkCapabilities =
                connectivityManager.activeNetwork ?: return false
            val actNw =
                connectivityManager.getNetworkCapabilities(networkCapabilities)
                    ?: return false
            actNw.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } catch (e: Exception) {
            false
        }
    }
}
