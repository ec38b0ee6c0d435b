/*
 * Defaults describe a scan in progress with no data yet: status Scanning, zero percent, empty
 * strings and an empty list.
 */
package app.scanstate

data class DeviceInfoState(
    val status: ScanState = ScanState.Scanning,

    val storagePercent: Float = 0f,

    val mobileModel: String = "",
    val osVersion: String = "",

    val totalStorage: String = "",
    val usedStorage: String = "",

    val allDataList: List<Any> = emptyList()
)
