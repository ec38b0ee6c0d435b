package app.coroutines

/** Hands its [task] to ActivityDelaySuspendLambda kind 0, which executes it. */
class ForwardingTask(@JvmField val task: Task) {
    interface Task {
        suspend fun execute()
    }
}
