package worklog

/** WorkManager's logger (tagWithPrefix, get()). */
typealias WorkLogger = androidx.work.Logger
