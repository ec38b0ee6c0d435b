/*
 * Holds a log tag and a one-hour timeout of 3,600,000 milliseconds.
 */
package app.work

import java.util.concurrent.TimeUnit
import worker.Logger

internal object UnfinishedWorkConfig {
    val TAG: String = Logger.tagWithPrefix("UnfinishedWorkListener")
    val TIMEOUT_MILLIS = TimeUnit.HOURS.toMillis(1)
}
