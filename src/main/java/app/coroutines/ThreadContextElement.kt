package app.coroutines

import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines' thread-local context element under the name the copied code imports. */
typealias ThreadContextElement<S> = kotlinx.coroutines.ThreadContextElement<S>

/**
 * The state a context switch collects: for each ThreadContextElement of context, at the same
 * index, the element and the old value its updateThreadContext returned.
 */
class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField
    val values = arrayOfNulls<Any>(n)

    @JvmField
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)

    @JvmField
    var index = 0

    /** Gives every element its old value back, in reverse order. */
    fun restore(context: CoroutineContext) {
        for (i in elements.indices.reversed()) {
            elements[i]!!.restoreThreadContext(context, values[i])
        }
    }
}
