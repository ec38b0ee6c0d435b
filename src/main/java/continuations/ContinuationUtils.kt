package continuations

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

/** Continuation helpers for hand-written suspend blocks. */
object ContinuationUtils {
    /** [continuation] wrapped by its context's dispatcher, so resuming it dispatches. */
    @JvmStatic
    fun intercepted(continuation: Continuation<*>): Continuation<Any?> =
        (continuation as Continuation<Any?>).intercepted()
}
