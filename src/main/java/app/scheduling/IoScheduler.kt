package app.scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher the device pickers load media on. */
object IoScheduler {
    @JvmStatic
    val instance: CoroutineDispatcher get() = Dispatchers.IO
}
