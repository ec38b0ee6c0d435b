package app.work.constraints

/** WorkManager's constraints tracker: a flow of constraint states per work spec. */
typealias ConstraintBinder = androidx.work.impl.constraints.WorkConstraintsTracker
