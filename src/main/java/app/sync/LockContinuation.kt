package app.sync

/** The continuation of a coroutine waiting for a [Lock]. */
typealias LockContinuation = kotlinx.coroutines.CancellableContinuation<Unit>
