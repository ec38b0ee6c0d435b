package app.data

/** The cloud-scan data, from the network or the local source, in app form. */
class DataRepository(@JvmField val network: app.network.NetworkRepository, @JvmField val source: DataSource, @JvmField val mapper: DataMapper)
