package crashreport

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import crashsettings.SettingsProvider
import java.util.concurrent.Callable

/** Records one uncaught exception with the crash controller; queued on its common worker. */
class UncaughtExceptionTask(
    @JvmField val controller: CrashController,
    @JvmField val timeMillis: Long,
    @JvmField val error: Throwable,
    @JvmField val thread: Thread,
    @JvmField val settings: SettingsProvider
) : Callable<Task<Any?>> {
    override fun call(): Task<Any?> {
        controller.fatalEvents.add(CrashController.FatalEvent(timeMillis, thread.name, error))
        return Tasks.forResult(null)
    }
}
