package executors

import android.os.Handler
import java.util.concurrent.Executor

/** Runs each task on the given handler's thread. */
class CompatExecutor(private val handler: Handler) : Executor {
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
