package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** A coroutine scope read through getContext. */
interface TaskScope : CoroutineScope {
    fun getContext(): CoroutineContext = coroutineContext
}
