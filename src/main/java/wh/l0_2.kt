// Stands in for kotlinx.coroutines' MutableStateFlow under the obfuscated name the vault view
// models use: j() reads the value, i(expect, update) is compareAndSet.
package wh

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface l0_2 : MutableStateFlow<Any?> {
    fun j(): Any? = value

    fun i(expect: Any?, update: Any?): Boolean = compareAndSet(expect, update)

    companion object {
        /** Collects [flow] into [collector] for a copied coroutine body that passes its own continuation. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun k(flow: Flow<*>, collector: FlowCollector<*>, continuation: Continuation<*>): Any? =
            (suspend { (flow as Flow<Any?>).collect(collector as FlowCollector<Any?>) })
                .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
