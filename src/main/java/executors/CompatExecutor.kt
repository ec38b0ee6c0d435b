package executors

import android.os.Handler
import java.util.concurrent.Executor

/** Runs each task on the given handler's thread. */
class CompatExecutor(private val handler: Handler) : Executor {
    /** The handler, under the name the copied code reads it by (to take back a posted task). */
    val c: Handler get() = handler

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
