package i3

import androidx.work.impl.foreground.ForegroundProcessor
import androidx.work.impl.model.WorkSpecDao
import androidx.work.impl.utils.taskexecutor.TaskExecutor

/**
 * Moves a running worker's notification into the foreground: [a] runs the update on its serial
 * executor, [b] promotes the work, [c] tells whether the work still runs (see [n_2]).
 */
class o_2(
    @JvmField val a: TaskExecutor,
    @JvmField val b: ForegroundProcessor,
    @JvmField val c: WorkSpecDao
)
