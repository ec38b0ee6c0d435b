package a3

/** WorkManager's implementation (work.WorkHandle), as the copied cancel steps name it. */
typealias d0_2 = androidx.work.impl.WorkManagerImpl
