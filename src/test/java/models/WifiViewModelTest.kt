/*
 * Tests WifiViewModel.loadWifiInfo against Robolectric's shadow ConnectivityManager and
 * WifiManager. In the first test a connected Wi-Fi network and a WifiInfo are set, and the state
 * must be Success with the Wi-Fi label, SSID, dotted IP and link speed written as "144 Mbps". In
 * the second test no network is active, and the model must hold only the "none" label, with no
 * SSID or IP.
 */
package models

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import com.torteren.antivirus.clean.aztac.R
import java.net.InetAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import status.InfoStatus

/** The Wi-Fi info screen shows the connected network, or only the network type without Wi-Fi. */
@RunWith(RobolectricTestRunner::class)
class WifiViewModelTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Passing null leaves no active network, which is the case the second test uses.
     */
    private fun activeNetwork(info: NetworkInfo?) =
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(info)

    @Test
    fun connectedWifiFillsTheModel() {
        // The arguments are the detailed state, the network type, subtype 0, available, and the
        // state; this describes a connected TYPE_WIFI network.
        activeNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("HomeNet")
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"))
        shadowOf(info).setLinkSpeed(144)
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)

        val viewModel = WifiViewModel(app)
        // loadWifiInfo suspends, so runBlocking waits for it to finish before the state is read.
        runBlocking { viewModel.loadWifiInfo() }

        val state = viewModel.wifiState.value
        assertEquals(InfoStatus.Success, state.infoStatus)
        val model = state.wifiInfo!!
        assertEquals(app.getString(R.string.h11_network_wifi), model.networkType)
        assertEquals("HomeNet", model.ssid)
        assertEquals("192.168.1.23", model.ip)
        assertEquals("144 Mbps", model.speed)
    }

    @Test
    fun noNetworkGivesOnlyTheNotConnectedType() {
        activeNetwork(null)

        val viewModel = WifiViewModel(app)
        runBlocking { viewModel.loadWifiInfo() }

        // Without a network the model still exists; only its Wi-Fi fields come back null.
        val model = viewModel.wifiState.value.wifiInfo!!
        assertEquals(app.getString(R.string.h11_network_none), model.networkType)
        assertNull(model.ssid)
        assertNull(model.ip)
    }
}
