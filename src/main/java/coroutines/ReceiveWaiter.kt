package coroutines

import channels.QueueSegment
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A receiver waiting in a queue cell. A value that comes before [getResult] is returned from it
 * at once; one that comes later resumes [delegate]. Cancelling the receiver's job frees the cell.
 */
class ReceiveWaiter(private val delegate: Continuation<Any?>) : Continuation<Any?> {
    private val lock = Any()
    private var suspended = false
    private var outcome: Result<Any?>? = null
    private var cancelHandle: DisposableHandle? = null

    override val context: CoroutineContext
        get() = delegate.context

    fun resume(value: Any?, onCancellation: ((Throwable) -> Unit)?) {
        resumeWith(Result.success(value))
    }

    override fun resumeWith(result: Result<Any?>) {
        synchronized(lock) {
            if (outcome != null) return
            outcome = result
            if (!suspended) return
        }
        cancelHandle?.dispose()
        delegate.resumeWith(result)
    }

    /** Frees [cell] of [segment] and fails this receive if its job is cancelled while waiting. */
    fun invokeOnCancellation(segment: QueueSegment, cell: Int) {
        val job = delegate.context[Job] ?: return
        cancelHandle = job.invokeOnCompletion { cause ->
            if (cause != null) {
                segment.cancelCell(cell)
                resumeWith(Result.failure(cause as? CancellationException ?: CancellationException(cause.message)))
            }
        }
    }

    /** Drops the cancellation watch after a failed registration. */
    fun releaseClaimed() {
        cancelHandle?.dispose()
        cancelHandle = null
    }

    /** The value when it already came, else COROUTINE_SUSPENDED. */
    fun getResult(): Any? {
        val result = synchronized(lock) {
            outcome ?: run {
                suspended = true
                return COROUTINE_SUSPENDED
            }
        }
        cancelHandle?.dispose()
        return result.getOrThrow()
    }
}
