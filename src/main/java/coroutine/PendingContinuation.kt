package coroutine

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** A coroutine waiting on a task: resumed with its result or failure, or cancelled. */
class PendingContinuation(private val continuation: CancellableContinuation<Any?>) {

    fun cancel(cause: Throwable?): Boolean = continuation.cancel(cause)

    /** [value] is the task's result, or a failed Result (result.ResultFailures) to throw. */
    @Suppress("UNCHECKED_CAST")
    fun resumeWith(value: Any?) {
        if (value is Result<*>) continuation.resumeWith(value as Result<Any?>) else continuation.resume(value)
    }
}
