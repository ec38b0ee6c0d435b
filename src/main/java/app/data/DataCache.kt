package app.data

/** Keeps the cloud-scan data last read, in memory. */
class DataCache
