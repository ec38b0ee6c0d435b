package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Flow terminal calls for hand-written suspend blocks, which pass their own continuation (the
 * result, or COROUTINE_SUSPENDED), and for suspend callers holding the action as a plain object.
 */
object FlowUtils {

    @JvmStatic
    fun firstOrNull(flow: Flow<*>, continuation: Continuation<*>): Any? =
        (suspend { flow.firstOrNull() })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    @JvmStatic
    fun collect(flow: Flow<*>, collector: FlowCollector<Any?>, continuation: Continuation<*>): Any? =
        (suspend { flow.collect(collector) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    /** Collects [flow], cancelling the previous [action] (a suspend block taking the value) when a new value comes. */
    @JvmStatic
    fun collectLatest(flow: Flow<*>, action: Any, continuation: Continuation<*>): Any? =
        (suspend { collectFlow(flow, action) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    suspend fun collectFlow(flow: Flow<*>, action: Any) {
        val block = action as suspend (Any?) -> Unit
        flow.collectLatest { block(it) }
    }
}
