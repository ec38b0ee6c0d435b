/*
 * Holds one snapshot of network details as nullable strings; only networkType must be passed, and
 * every other field defaults to null when it is not supplied.
 */
package app.cleaner.model

data class WifiInfoModel(
    val networkType: String?,
    val ssid: String? = null,
    val ip: String? = null,
    val gateway: String? = null,
    val dns1: String? = null,
    val dns2: String? = null,
    val subnetMask: String? = null,
    val frequency: String? = null,
    val speed: String? = null,
    val macAddress: String? = null,
    val rssi: String? = null,
    val operatorName: String? = null,
    val hostAddress: String? = null
)
