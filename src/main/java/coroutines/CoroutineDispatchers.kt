package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the code names: BACKGROUND and DEFAULT for CPU work, IO for blocking work. */
object CoroutineDispatchers {
    @JvmField
    val DEFAULT: CoroutineDispatcher = Dispatchers.Default

    @JvmField
    val BACKGROUND: CoroutineDispatcher = Dispatchers.Default

    @JvmField
    val IO: CoroutineDispatcher = Dispatchers.IO

    /** The name some callers use for [BACKGROUND]. */
    @JvmField
    val background: CoroutineDispatcher = BACKGROUND
}
