package lambdas

import android.net.ConnectivityManager
import controllers.ConstraintController
import controllers.ControllerListener

/**
 * What runs when a watched channel closes, chosen by [kind]: 2 removes a constraint listener
 * ([second]) from its controller ([first]); 10 unregisters a network callback ([second]) from the
 * connectivity manager ([first]).
 */
class CloseAction(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> (first as ConstraintController).removeListener(second as ControllerListener)
            10 -> (first as ConnectivityManager).unregisterNetworkCallback(second as ConnectivityManager.NetworkCallback)
        }
    }
}
