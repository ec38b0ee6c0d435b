package lambdas

import app.media.vault.SuspendTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll

/**
 * The body of a flow that emits what SuspendTask's producer [kind] sends for [target]. Kind 25:
 * whether the device has a usable connection, sent on every network change while collected.
 */
class FlowSourceLambda(
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (FlowCollector<Any?>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emitAll(callbackFlow(SuspendTask(target, null, kind) as suspend ProducerScope<Any?>.() -> Unit))
    }
}
