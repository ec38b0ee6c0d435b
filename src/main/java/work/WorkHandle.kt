package work

/** The WorkManager instance DispatchRunnable cancels work on. */
typealias WorkHandle = androidx.work.impl.WorkManagerImpl
