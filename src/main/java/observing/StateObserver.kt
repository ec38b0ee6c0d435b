package observing

/**
 * Passes each new value to [listener], once per change: a value equal to the last one passed is
 * dropped until [reset] forgets it.
 */
class StateObserver(private val listener: (Any?, UpdateKind) -> Unit) {
    @JvmField
    var lastState: ObservedState? = null

    @JvmField
    var resetPending = false

    private var hasDispatched = false
    private var lastValue: Any? = null

    fun reset() {
        hasDispatched = false
        lastValue = null
    }

    companion object {
        @JvmStatic
        fun dispatch(observer: StateObserver, value: Any?, kind: UpdateKind) {
            if (observer.hasDispatched && observer.lastValue == value) return
            observer.hasDispatched = true
            observer.lastValue = value
            observer.listener(value, kind)
        }
    }
}
