package flows

import kotlinx.coroutines.flow.FlowCollector

/** A flow operator whose values are emitted straight into the downstream collector. */
interface OperatorSource {
    suspend fun flowCollect(collector: FlowCollector<Any?>)
}
