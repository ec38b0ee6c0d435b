package th

/** The name the copied WorkManager code gives a coroutine Job (a network constraint's timeout job). */
typealias h1_2 = kotlinx.coroutines.Job
