package constraints

/** A constraint is not met; [reason] names which (7 = network). */
data class ConstraintsNotMet(@JvmField val reason: Int)

/** Every constraint is met. */
object ConstraintsMet
