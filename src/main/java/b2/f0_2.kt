package b2

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/** Carries the dispatcher [a] that a Room transaction's coroutines run on. */
class f0_2(@JvmField val a: ContinuationInterceptor) : AbstractCoroutineContextElement(b) {
    companion object {
        @JvmField
        val b = object : CoroutineContext.Key<f0_2> {}
    }
}
