package wh

import kotlinx.coroutines.flow.MutableStateFlow

/** A state flow the copied code reads with [j] and updates with the compare-and-set [i]. */
class x0_2(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial) {
    fun j(): Any? = value

    fun i(expect: Any?, update: Any?): Boolean = compareAndSet(expect, update)
}
