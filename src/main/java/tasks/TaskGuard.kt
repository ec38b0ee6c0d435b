package tasks

import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Runs submitted tasks one at a time on [executor]; each task calls release() when it ends. */
class TaskGuard(private val executor: Executor) : Executor {
    private val lock = Any()
    private val queue = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    override fun execute(command: Runnable) {
        synchronized(lock) {
            queue.add(Runnable {
                try {
                    command.run()
                } finally {
                    release()
                }
            })
            if (active == null) scheduleNext()
        }
    }

    /** Ends the running task and starts the next one queued. */
    fun release() {
        synchronized(lock) {
            scheduleNext()
        }
    }

    private fun scheduleNext() {
        active = queue.poll()
        active?.let { executor.execute(it) }
    }
}
