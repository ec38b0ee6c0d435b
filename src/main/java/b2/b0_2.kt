package b2

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Marks a coroutine context as running inside a Room transaction. */
class b0_2 : AbstractCoroutineContextElement(a) {
    companion object {
        @JvmField
        val a = object : CoroutineContext.Key<b0_2> {}
    }
}
