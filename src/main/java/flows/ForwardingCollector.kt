package flows

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/** Passes each value on to [downstream] after keeping it in [last] (the most recent value seen). */
class ForwardingCollector(
    private val kind: Int,
    private val last: Ref.ObjectRef<Any?>,
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        last.element = value
        downstream.emit(value)
    }
}
