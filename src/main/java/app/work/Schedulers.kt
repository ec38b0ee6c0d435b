package app.work

/** WorkManager's scheduler fan-out: hands eligible work to each registered scheduler. */
typealias Schedulers = androidx.work.impl.Schedulers
