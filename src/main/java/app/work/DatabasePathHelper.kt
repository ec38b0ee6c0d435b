/*
 * Holds a log tag and the three SQLite sidecar file suffixes.
 */
package app.work

import worker.Logger

internal object DatabasePathHelper {

    val TAG: String = Logger.tagWithPrefix("WrkDbPathHelper")

    val sidecarSuffixes = arrayOf("-journal", "-shm", "-wal")
}
