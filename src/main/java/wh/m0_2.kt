package wh

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
private class StateFlowImpl(initial: Any?) : l0_2, MutableStateFlow<Any?> by MutableStateFlow(initial)

/**
 * The name the code gives kotlinx.coroutines' flow builders and operators: [a] (the function)
 * makes a state flow, [i] is distinctUntilChanged, and [h]/[l] run collectLatest/first with the
 * caller's continuation (they return COROUTINE_SUSPENDED when they suspend).
 */
object m0_2 {
    /** The "no value" marker of a shared flow's initial value. */
    @JvmField
    val a: Any = Any()

    /** A state flow of list items, empty to begin with. */
    @JvmStatic
    fun a(): l0_2 = StateFlowImpl(ArrayList<Any?>())

    /** A state flow holding [value]. */
    @JvmStatic
    fun b(value: Any?): l0_2 = StateFlowImpl(value)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun i(flow: Any): Flow<Any?> = (flow as Flow<Any?>).distinctUntilChanged()

    /** collectLatest: [action] is a suspend (value) -> Unit block. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun h(flow: Any, action: Any, continuation: Continuation<*>): Any? {
        val block: suspend () -> Unit = { (flow as Flow<Any?>).collectLatest(action as suspend (Any?) -> Unit) }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    /** first: the first value [predicate] (a suspend (value) -> Boolean block) accepts. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun l(flow: Any, predicate: Any, continuation: Continuation<*>): Any? {
        val block: suspend () -> Any? = { (flow as Flow<Any?>).first(predicate as suspend (Any?) -> Boolean) }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
