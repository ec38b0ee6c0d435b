package status

/**
 * Where the Wi-Fi info screen stands: nothing asked yet, reading the network, or read.
 */
enum class InfoStatus {
    Initial,
    Loading,
    Success
}
