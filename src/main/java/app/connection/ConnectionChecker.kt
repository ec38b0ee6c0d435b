package app.connection

/** Answers whether the device is online, from the connectivity service (cloud-scan network module). */
class ConnectionChecker(@JvmField val connectivityManager: android.net.ConnectivityManager)
