package z2

/** Names the code gives WorkManager's worker results and foreground info. */
typealias WorkSuccess = androidx.work.ListenableWorker.Result.Success
typealias WorkFailure = androidx.work.ListenableWorker.Result.Failure
typealias ForegroundSpec = androidx.work.ForegroundInfo

/** WorkManager's input/output data. */
typealias h_2 = androidx.work.Data

/** A worker. */
typealias u_2 = androidx.work.ListenableWorker

/** A worker's foreground notification info. */
typealias m_2 = androidx.work.ForegroundInfo
