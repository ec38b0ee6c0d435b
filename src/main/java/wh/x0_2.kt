package wh

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A state flow the copied code reads with [j] and updates with the compare-and-set [i] (or [l]);
 * [h] is its collector count.
 */
class x0_2(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial) {
    fun j(): Any? = value

    fun i(expect: Any?, update: Any?): Boolean = compareAndSet(expect, update)

    /** Sets [update]; with a non-null [expect], only while the value still equals it. */
    fun l(expect: Any?, update: Any?): Boolean {
        if (expect != null) return compareAndSet(expect, update)
        value = update
        return true
    }

    /** How many collectors the flow has. */
    fun h(): kotlinx.coroutines.flow.StateFlow<Int> = subscriptionCount
}
