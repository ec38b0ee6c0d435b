package app.work

import com.google.common.util.concurrent.ListenableFuture
import androidx.work.ListenableWorker

/** Cancelling the awaiting coroutine cancels the future the worker produced. */
internal class FutureCancelHandler(
    val worker: ListenableWorker,
    val future: ListenableFuture<*>,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        future.cancel(false)
    }
}
