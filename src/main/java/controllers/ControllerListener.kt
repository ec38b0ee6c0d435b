package controllers

import constraints.ConstraintsMet
import constraints.ConstraintsNotMet
import kotlinx.coroutines.channels.SendChannel

/** Sends met or not met into [channel] each time the tracked state changes. */
class ControllerListener(
    private val controller: ConstraintController,
    private val channel: SendChannel<Any?>,
) {
    fun onConstraintChanged(state: Any?) {
        channel.trySend(if (controller.isConstrained(state)) ConstraintsNotMet(controller.reason) else ConstraintsMet)
    }
}
