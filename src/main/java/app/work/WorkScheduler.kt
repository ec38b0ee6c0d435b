package app.work

/** The trash screen's job scheduler: WorkManager under the name it uses. */
typealias WorkScheduler = androidx.work.WorkManager
