package worker

typealias WorkerHandle = androidx.work.ListenableWorker
