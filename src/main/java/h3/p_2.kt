package h3

/** WorkManager's stored description of one unit of work. */
typealias p_2 = androidx.work.impl.model.WorkSpec
