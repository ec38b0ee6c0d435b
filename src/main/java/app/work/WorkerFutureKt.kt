/*
 * Suspends a coroutine until a ListenableFuture completes. A future that is already done is read
 * at once: get() is retried across interrupts, the interrupt flag is restored afterwards, and an
 * ExecutionException is unwrapped to its cause. Otherwise, a FutureListener holding the
 * continuation is added on a direct executor. Cancellation of the coroutine is then handed to a
 * handler that receives both the worker and the future.
 */
package app.work

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine
import worker.DirectExecutor
import worker.Logger
import androidx.work.ListenableWorker

val WORKER_WRAPPER_TAG: String = Logger.tagWithPrefix("WorkerWrapper")

internal suspend fun <T : Any> ListenableFuture<T>.await(u: ListenableWorker): T {
    try {
        if (isDone) {
            var interrupted = false
            while (true) {
                try {
                    val value = get()
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                    return value
                } catch (e: InterruptedException) {
                    interrupted = true
                } catch (e: Throwable) {
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                    throw e
                }
            }
        }
    } catch (e: ExecutionException) {
        throw e.cause!!
    }
    return suspendCancellableCoroutine { k ->
        val listener = FutureListener(this, k, 0)
        addListener(listener, DirectExecutor.INSTANCE)
        k.invokeOnCancellation(FutureCancelHandler(u, this))
    }
}
