/*
 * Lets continuation-passing callers await a Guava ListenableFuture. b starts awaitFuture on the
 * given continuation. A finished future is unwrapped at once; otherwise a listener, run on the
 * completing thread, resumes the coroutine with the value or the failure.
 */
package a3

import androidx.work.ListenableWorker
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Awaits a future of [worker]'s (its foreground info); when the waiting coroutine is cancelled, the future is cancelled too. */
object s0_2 {
    /**
     * The worker argument is unused; this only forwards to b.
     */
    @JvmStatic
    fun a(future: ListenableFuture<*>, worker: ListenableWorker, continuation: Continuation<*>): Any? = b(future, continuation)

    /** Awaits [future]: its value, or COROUTINE_SUSPENDED while it runs. */
    @JvmStatic
    fun b(future: ListenableFuture<*>, continuation: Continuation<*>): Any? {
        val wait: suspend () -> Any? = { awaitFuture(future) }
        @Suppress("UNCHECKED_CAST")
        return wait.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }

    private suspend fun awaitFuture(future: ListenableFuture<*>): Any? {
        if (future.isDone) return unwrap(future)
        return suspendCancellableCoroutine { cont ->
            future.addListener({
                try {
                    cont.resume(unwrap(future))
                } catch (e: Throwable) {
                    cont.resumeWithException(e)
                }
            }, Runnable::run)
            // cancel(false) does not interrupt work that is already running.
            cont.invokeOnCancellation { future.cancel(false) }
        }
    }

    /**
     * Rethrows the ExecutionException's cause, so callers see the future's own failure; a null
     * cause rethrows the wrapper itself.
     */
    private fun unwrap(future: ListenableFuture<*>): Any? =
        try {
            future.get()
        } catch (e: ExecutionException) {
            throw e.cause ?: e
        }
}
