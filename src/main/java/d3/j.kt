package d3

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

/**
 * WorkManager's network callback shared by every network-request constraint. [c] maps each
 * tracker to its request, under the lock [b]; [a] is this callback, registered once for all of
 * them; [d], [f] and [e] are the network, capabilities and blocked flag it saw last.
 */
object j : ConnectivityManager.NetworkCallback() {
    @JvmField val a: ConnectivityManager.NetworkCallback = this
    @JvmField val b = Any()
    @JvmField val c = LinkedHashMap<Any, NetworkRequest>()
    @JvmField var d: Network? = null
    @JvmField var e: Boolean = false
    @JvmField var f: NetworkCapabilities? = null

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        synchronized(b) {
            d = network
            f = networkCapabilities
        }
    }

    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        synchronized(b) { e = blocked }
    }

    override fun onLost(network: Network) {
        synchronized(b) {
            if (d == network) {
                d = null
                f = null
            }
        }
    }
}
