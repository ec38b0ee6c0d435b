package app.network

/** Runs the cloud-scan requests through [client] while [monitor] reports a connection. */
class NetworkRepository(@JvmField val client: NetworkClient, @JvmField val monitor: NetworkMonitor)
