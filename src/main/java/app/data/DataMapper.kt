package app.data

/** Maps between the network and the stored forms of the cloud-scan data. */
class DataMapper
