/*
 * Checks NetworkChecker against Robolectric's shadow ConnectivityManager. The capabilities of the
 * default active network change between the assertions, and at the end the active network is
 * removed.
 */
package app.billing

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Splash and the ad paths go online only when the active network has internet. */
@RunWith(RobolectricTestRunner::class)
class NetworkCheckerTest {

    private val connectivity = RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Test
    fun onlineOnlyWithAnActiveNetworkThatHasInternet() {
        val checker = NetworkChecker(connectivity)
        // Robolectric provides a default active network, so the !! holds; only its capabilities
        // are swapped below.
        val network = connectivity.activeNetwork!!

        val withInternet = ShadowNetworkCapabilities.newInstance()
        shadowOf(withInternet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(network, withInternet)
        assertTrue(checker.isOnline())

        // Capabilities without the internet flag: a network that is connected but has no internet
        // counts as offline.
        shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance())
        assertFalse(checker.isOnline())

        // With no active network and no network info at all, isOnline still returns false instead
        // of failing.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertFalse(checker.isOnline())
    }
}
