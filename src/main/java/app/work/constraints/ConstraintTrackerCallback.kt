package app.work.constraints

/** Told each time a tracked work spec's constraints become met or unmet. */
typealias ConstraintTrackerCallback = androidx.work.impl.constraints.OnConstraintsStateChangedListener
