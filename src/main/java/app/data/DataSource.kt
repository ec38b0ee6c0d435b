package app.data

/** Serves the cloud-scan data from the store, through the cache. */
class DataSource(@JvmField val store: DataStore, @JvmField val cache: DataCache)
