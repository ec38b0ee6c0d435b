/*
 * Checks that, with no Vungle SDK able to start, every rewarded load's start failure reaches the
 * mediation load callback. The same PlacementLoader is handed to VungleInitializer twice, and the
 * main looper is idled after each call so posted callbacks run. Each call must produce its own
 * onFailure, which shows the second call was a new attempt. Afterwards the initializer must hold
 * no pending listeners.
 */
package mediation.vungle

import android.os.Looper
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** With no Vungle SDK to start, a rewarded load ends in the adapter's failure callback, every time. */
@RunWith(RobolectricTestRunner::class)
class PlacementLoaderTest {

    @Test
    fun failedStartReachesTheLoadCallbackAndLaterLoadsRetry() {
        val failures = mutableListOf<AdError>()
        val callback = object : MediationAdLoadCallback<Any, Any> {
            override fun onFailure(error: AdError) {
                failures += error
            }
        }
        val context = RuntimeEnvironment.getApplication()
        // The adapter wraps the test's callback, and that callback is where the loader's failures
        // are collected.
        val loader = PlacementLoader(VungleMediationAdapter(callback, ""), context, "placement")

        VungleInitializer.instance.initialize("app", context, loader)
        shadowOf(Looper.getMainLooper()).idle()
        VungleInitializer.instance.initialize("app", context, loader)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, failures.size)
        assertTrue(VungleInitializer.instance.pendingListeners.isEmpty())
    }
}
