package app.coroutines

/** A piece of suspending work run by ActivityDelaySuspendLambda kind 1. */
interface SuspendTask {
    suspend fun run()
}
