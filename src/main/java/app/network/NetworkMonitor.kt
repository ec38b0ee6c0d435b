package app.network

/** Follows the connection state for the cloud-scan network layer. */
class NetworkMonitor(@JvmField val connectionChecker: app.connection.ConnectionChecker)
