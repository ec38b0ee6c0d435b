package workspec

/** The stored description of one unit of work, whose constraints are tracked. */
typealias ConstraintWorkSpec = androidx.work.impl.model.WorkSpec
