package b2

/** The executor WorkManager runs its serial (one at a time) tasks on. */
typealias g0_2 = java.util.concurrent.Executor
