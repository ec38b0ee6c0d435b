package th

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The name the code gives the coroutine dispatchers; [a] is the default (CPU) one. */
object i0 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default
}
