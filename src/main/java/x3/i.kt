package x3

import java.io.Closeable
import java.io.IOException

/** Stream helpers. */
object i {
    /** Closes the stream, ignoring a failure to close. */
    @JvmStatic
    fun b(stream: Closeable?) {
        try {
            stream?.close()
        } catch (e: IOException) {
        }
    }
}
