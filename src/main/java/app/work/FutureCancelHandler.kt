package app.work

import com.google.common.util.concurrent.ListenableFuture
import worker.WorkerHandle

/** Cancelling the awaiting coroutine cancels the future the worker produced. */
internal class FutureCancelHandler(
    val worker: WorkerHandle,
    val future: ListenableFuture<*>,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        future.cancel(false)
    }
}
