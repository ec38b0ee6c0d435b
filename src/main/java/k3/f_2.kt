package k3

import android.util.Log
import androidx.work.ListenableWorker
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** WorkManager's constraint-tracking worker helpers: the log tag [a] and the suspend steps below. */
object f_2 {
    @JvmField
    val a: String = "WM-ConstraintTrkngWrkr"

    /** No stop reason yet (WorkInfo.STOP_REASON_NOT_STOPPED). */
    private const val NOT_STOPPED = -256

    /** Waits until [spec]'s constraints stop being met and returns the stop reason (or COROUTINE_SUSPENDED). */
    @JvmStatic
    fun a(tracker: WorkConstraintsTracker, spec: WorkSpec, continuation: Continuation<*>): Any? {
        val wait: suspend () -> Any? = { awaitConstraintsNotMet(tracker, spec) }
        @Suppress("UNCHECKED_CAST")
        return wait.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }

    private suspend fun awaitConstraintsNotMet(tracker: WorkConstraintsTracker, spec: WorkSpec): Int =
        tracker.track(spec).filterIsInstance<ConstraintsState.ConstraintsNotMet>().first().reason

    /**
     * Runs [delegate] while its constraints hold: when they stop holding, its work is cancelled and
     * [ConstraintUnsatisfied] carries the reason. Returns the delegate's result (or COROUTINE_SUSPENDED).
     */
    @JvmStatic
    fun c(
        worker: ListenableWorker,
        delegate: ListenableWorker,
        tracker: WorkConstraintsTracker,
        spec: WorkSpec,
        continuation: Continuation<*>
    ): Any? {
        val run: suspend () -> Any? = { runWorker(delegate, tracker, spec) }
        @Suppress("UNCHECKED_CAST")
        return run.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }

    private suspend fun runWorker(delegate: ListenableWorker, tracker: WorkConstraintsTracker, spec: WorkSpec): Any? =
        coroutineScope {
            val reason = AtomicInteger(NOT_STOPPED)
            val future = delegate.startWork()
            val tracking = launch {
                reason.set(awaitConstraintsNotMet(tracker, spec))
                future.cancel(true)
            }
            try {
                awaitResult(future)
            } catch (cancellation: CancellationException) {
                Log.d(a, "Delegated worker ${delegate.javaClass} was cancelled")
                if (future.isCancelled && reason.get() != NOT_STOPPED) {
                    Log.d(a, "Constraints changed for $spec")
                    throw ConstraintUnsatisfied(reason.get())
                }
                throw cancellation
            } finally {
                tracking.cancel()
            }
        }

    private suspend fun awaitResult(future: com.google.common.util.concurrent.ListenableFuture<*>): Any? =
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { cont -> a3.s0_2.b(future, cont) }

    /** The delegate was stopped because its constraints no longer hold; [stopReason] says which. */
    class ConstraintUnsatisfied(@JvmField val stopReason: Int) : CancellationException()
}
