package coroutines

import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A started job that a hand-written suspend block can wait on, passing its own continuation. */
open class JobImpl(@JvmField val job: Job) {
    /** Waits for the job; the result is Unit, or COROUTINE_SUSPENDED while it runs. */
    open fun awaitResult(continuation: Continuation<Any?>): Any? =
        (suspend { job.join() }).startCoroutineUninterceptedOrReturn(continuation)
}
