package d3

/** WorkManager's tracker of a work spec's constraints. */
typealias l_2 = androidx.work.impl.constraints.WorkConstraintsTracker
