package controllers

/**
 * Follows one system state (network, battery, storage ...) for its listeners: the first listener
 * starts tracking, the last one to leave stops it, and each change reaches every listener.
 */
abstract class ConstraintTracker {
    @JvmField
    val lock = Any()

    @JvmField
    val listeners = LinkedHashSet<ControllerListener>()

    @JvmField
    var currentState: Any? = null

    abstract fun readSystemState(): Any?

    abstract fun startTracking()

    abstract fun stopTracking()

    fun removeListener(listener: ControllerListener) {
        synchronized(lock) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking()
            }
        }
    }

    /** Stores a new state and tells every listener, when it differs from the current one. */
    fun setState(state: Any?) {
        synchronized(lock) {
            if (currentState == state) return
            currentState = state
            listeners.toList().forEach { it.onConstraintChanged(state) }
        }
    }
}
