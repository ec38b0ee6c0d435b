/*
 * Bridges a ListenableFuture into a coroutine. run, called once the future is done, hands its
 * value, its failure cause or its cancellation to the continuation.
 */
package app.work

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/** Resumes [continuation] with the outcome of [future] once the future is done. */
internal class FutureListener<T : Any>(
    val future: ListenableFuture<T>,
    val continuation: CancellableContinuation<T>,
    val kind: Int,
) : Runnable {
    override fun run() {
        if (future.isCancelled) {
            continuation.cancel()
            return
        }
        var interrupted = false
        try {
            // get() does not wait on a finished future, but an interrupt can still make it throw.
            // The loop then retries, and finally restores the thread's interrupt flag.
            while (true) {
                try {
                    continuation.resume(future.get())
                    return
                } catch (e: InterruptedException) {
                    interrupted = true
                } catch (e: ExecutionException) {
                    continuation.resumeWithException(e.cause!!)
                    return
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }
}
