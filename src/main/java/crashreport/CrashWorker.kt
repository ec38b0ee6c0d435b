package crashreport

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** A serial task queue: each new task is chained after [tail] under [lock]. */
class CrashWorker(@JvmField val executor: Executor) {
    @JvmField val lock = Any()
    @JvmField var tail: Task<Any?> = Tasks.forResult(null)
}

/** The crash reporter's workers; [common] runs crash handling in order. */
class CrashWorkers {
    @JvmField val common = CrashWorker(Executors.newSingleThreadExecutor())
}
