package d3

/** The name the copied WorkManager code gives a constraint's state (met or not met). */
typealias c_2 = androidx.work.impl.constraints.ConstraintsState
