package coroutines

import kotlinx.coroutines.Deferred
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A started job with a result; waiting on it gives that result. */
class DeferredJob(@JvmField val deferred: Deferred<Any?>) : JobImpl(deferred) {
    override fun awaitResult(continuation: Continuation<Any?>): Any? =
        (suspend { deferred.await() }).startCoroutineUninterceptedOrReturn(continuation)
}
