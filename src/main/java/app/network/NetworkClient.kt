package app.network

/** The HTTP client of the cloud-scan network layer, naming the app by [appId]. */
class NetworkClient(@JvmField val appId: String)
