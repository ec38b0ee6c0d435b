package app.work.constraints

/** Whether a work spec's constraints are met (ConstraintsMet) or not (ConstraintsNotMet(reason)). */
typealias ConstraintsState = androidx.work.impl.constraints.ConstraintsState
