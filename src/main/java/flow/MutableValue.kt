package flow

import kotlinx.coroutines.flow.MutableStateFlow

/** A value observers can follow, changed by compare-and-set. */
class MutableValue(initial: Any?) {
    val flow = MutableStateFlow(initial)

    var value: Any?
        get() = flow.value
        set(value) {
            flow.value = value
        }

    fun compareAndSet(expect: Any?, update: Any?): Boolean = flow.compareAndSet(expect, update)
}
