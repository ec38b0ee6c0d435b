package th

/** The name the copied WorkManager code gives a Job made with Job() (a CompletableJob). */
typealias o1 = kotlinx.coroutines.CompletableJob
