package cleanup

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Runs a cleanup step (a suspend block) for a worker, one at a time. */
class CleanupRunner {
    private val mutex = kotlinx.coroutines.sync.Mutex()

    suspend fun run(action: suspend () -> Any?): Any? {
        mutex.lock()
        try {
            return action()
        } finally {
            mutex.unlock()
        }
    }

    /** [run] for hand-written suspend blocks, which pass their own continuation. */
    fun runCleanup(action: Any, continuation: Continuation<*>): Any? {
        val block = action as suspend () -> Any?
        return (suspend { run(block) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
