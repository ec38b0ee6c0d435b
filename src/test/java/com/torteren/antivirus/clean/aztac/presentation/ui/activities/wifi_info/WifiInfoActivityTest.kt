/*
 * Drives the Wi-Fi info screen with fine location granted and a connected Wi-Fi network set as the
 * active one. It checks the network type text once the screen's timed work has run. It then
 * follows Finish to the result screen and checks its source tag.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.wifi_info

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.ResultActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** With location access the screen reads the connected network; Finish opens the result screen. */
@RunWith(RobolectricTestRunner::class)
class WifiInfoActivityTest {

    @Test
    fun showsTheNetworkThenFinishesOnTheResultScreen() {
        val app = RuntimeEnvironment.getApplication()
        // Granted before the activity is built, since the screen is expected to read the network
        // only with location access.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // ShadowNetworkInfo builds a connected Wi-Fi NetworkInfo, which ConnectivityManager then
        // returns as the active network.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))

        val activity = Robolectric.buildActivity(WifiInfoActivity::class.java).setup().get()
        // Twelve rounds give 3 s of looper time in all for the screen's delayed reads to finish.
        repeat(12) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
        assertEquals(app.getString(R.string.h11_network_wifi), activity.binding.tvNetworkType.text.toString())

        activity.binding.btnFinish.performClick()
        // Runs the posted work so the started activity is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, next.component?.className)
        assertEquals("WifiInfo", next.getStringExtra("From"))
    }
}
