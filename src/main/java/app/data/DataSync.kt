package app.data

/** Brings the stored cloud-scan data up to date from the network. */
class DataSync(@JvmField val network: app.network.NetworkRepository, @JvmField val store: DataStore)
