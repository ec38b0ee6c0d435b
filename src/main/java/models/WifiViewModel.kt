package models

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import androidx.lifecycle.AndroidViewModel
import app.cleaner.model.WifiInfoModel
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.wifi_info.components.WifiInfoState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import status.InfoStatus

/**
 * Reads the connected network for the Wi-Fi info screen. With no Wi-Fi connection the model holds
 * only the network type (and the operator on mobile data).
 */
class WifiViewModel(application: Application) : AndroidViewModel(application) {

    private val _wifiState = MutableStateFlow(WifiInfoState())
    val wifiState: StateFlow<WifiInfoState> = _wifiState.asStateFlow()

    suspend fun loadWifiInfo() {
        _wifiState.value = _wifiState.value.copy(infoStatus = InfoStatus.Loading)
        val info = withContext(Dispatchers.IO) { readWifiInfo(getApplication()) }
        _wifiState.value = WifiInfoState(info, InfoStatus.Success)
    }

    @Suppress("DEPRECATION")
    private fun readWifiInfo(context: Context): WifiInfoModel {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val telephony = context.getSystemService(TelephonyManager::class.java)
        val operatorName = telephony?.networkOperatorName?.takeIf { it.isNotEmpty() }
        val active = connectivity?.activeNetworkInfo
        if (active == null || !active.isConnected) {
            return WifiInfoModel(context.getString(R.string.h11_network_none), operatorName = operatorName)
        }
        if (active.type != ConnectivityManager.TYPE_WIFI) {
            return WifiInfoModel(context.getString(R.string.h11_network_mobile), operatorName = operatorName)
        }
        val wifiManager = context.applicationContext.getSystemService(WifiManager::class.java)
        val info = wifiManager?.connectionInfo
        val dhcp = wifiManager?.dhcpInfo
        return WifiInfoModel(
            networkType = context.getString(R.string.h11_network_wifi),
            ssid = info?.ssid?.removeSurrounding("\""),
            ip = info?.ipAddress?.let(::ipv4),
            gateway = dhcp?.gateway?.let(::ipv4),
            dns1 = dhcp?.dns1?.let(::ipv4),
            dns2 = dhcp?.dns2?.let(::ipv4),
            subnetMask = dhcp?.netmask?.let(::ipv4),
            frequency = info?.let { "${it.frequency} MHz" },
            speed = info?.let { "${it.linkSpeed} Mbps" },
            macAddress = info?.macAddress,
            rssi = info?.let { "${it.rssi} dBm" },
            operatorName = operatorName,
            hostAddress = dhcp?.serverAddress?.let(::ipv4)
        )
    }

    /** WifiManager gives IPv4 addresses as ints, lowest byte first; 0 means none. */
    private fun ipv4(address: Int): String? =
        if (address == 0) null
        else "${address and 0xff}.${address shr 8 and 0xff}.${address shr 16 and 0xff}.${address ushr 24 and 0xff}"
}
