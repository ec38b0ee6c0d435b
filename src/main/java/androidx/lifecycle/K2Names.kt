package androidx.lifecycle

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow

// More names k_2's copied blocks call library members by (see CoroutineNames.kt). The suspending
// ones take the block's own continuation and return the result or COROUTINE_SUSPENDED.

/** Closes the channel, with [cause] when it failed. */
internal fun SendChannel<Any?>.e0(cause: Throwable?): Boolean = close(cause)

/** Waits for the job to finish. */
@Suppress("UNCHECKED_CAST")
internal fun Job.N(continuation: Continuation<*>): Any? =
    (suspend { join() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

/** Collects the flow into [collector]. */
@Suppress("UNCHECKED_CAST")
internal fun Flow<Any?>.c(collector: FlowCollector<Any?>, continuation: Continuation<*>): Any? =
    (suspend { collect(collector) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

/** The start/stop commands this sharing start gives for [subscriptionCount]. */
internal fun SharingStarted.a(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = command(subscriptionCount)

/** The executor that runs WorkManager's tasks one at a time. */
internal val TaskExecutor.a: java.util.concurrent.Executor get() = serialTaskExecutor

/** The worker class the work runs. */
internal val WorkSpec.c: String get() = workerClassName
