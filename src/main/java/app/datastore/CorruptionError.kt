package app.datastore

import java.io.IOException

/** A stored data file that cannot be read back (DataStore's CorruptionException). */
class CorruptionError(message: String, cause: Throwable? = null) : IOException(message, cause)
