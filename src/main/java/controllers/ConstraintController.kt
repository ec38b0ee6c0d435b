package controllers

/** Turns a tracker's state into met / not met (with [reason]) for one kind of constraint. */
class ConstraintController(
    @JvmField val tracker: ConstraintTracker,
    @JvmField val reason: Int,
    private val isConstrained: (Any?) -> Boolean,
) {
    fun isConstrained(state: Any?): Boolean = isConstrained.invoke(state)

    fun removeListener(listener: ControllerListener) {
        tracker.removeListener(listener)
    }
}
