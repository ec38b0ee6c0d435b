package hj

import kotlin.coroutines.CoroutineContext

/** Context helpers of the copied coroutine blocks. */
object a_2 {
    /** [first] joined with [second]. */
    @JvmStatic
    fun q0(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
}
