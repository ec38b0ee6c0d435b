package coroutines

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Coroutine calls for hand-written suspend blocks, which pass their own continuation: each
 * returns the result, or COROUTINE_SUSPENDED and later resumes [continuation].
 */
object CoroutineUtils {

    /** Throws the cancellation cause when the job of [context] is no longer active. */
    @JvmStatic
    fun ensureActive(context: CoroutineContext) {
        context.ensureActive()
    }

    @JvmStatic
    fun delay(millis: Long, continuation: Continuation<*>): Any? =
        (suspend { kotlinx.coroutines.delay(millis) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    /** Runs [block] (a suspend block taking the scope) in [context]. */
    @JvmStatic
    fun withContext(context: CoroutineContext, block: Any, continuation: Continuation<*>): Any? {
        val action = block as suspend CoroutineScope.() -> Any?
        return (suspend { kotlinx.coroutines.withContext(context, action) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }

    /** A cancellable continuation resuming [delegate] (an intercepted continuation). */
    @JvmStatic
    fun cancellableContinuationOf(delegate: Continuation<*>): ReceiveWaiter = ReceiveWaiter(delegate as Continuation<Any?>)

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, flags: Int): Job =
        CoroutineLauncher.launch(scope, context, start, block, flags)

    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)
}
