package z2

/** Names the code gives WorkManager's worker results and foreground info. */
typealias WorkSuccess = androidx.work.ListenableWorker.Result.Success
typealias WorkFailure = androidx.work.ListenableWorker.Result.Failure
typealias ForegroundSpec = androidx.work.ForegroundInfo
