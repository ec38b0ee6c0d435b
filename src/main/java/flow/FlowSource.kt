package flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** A flow a hand-written suspend block collects, passing its own continuation. */
interface FlowSource {
    fun collect(collector: FlowCollector<Any?>, continuation: Continuation<*>): Any?
}
