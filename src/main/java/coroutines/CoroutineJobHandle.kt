package coroutines

/** The Job of a launched coroutine, kept by the caller to cancel it. */
typealias CoroutineJobHandle = kotlinx.coroutines.Job
