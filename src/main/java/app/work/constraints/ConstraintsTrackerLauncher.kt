package app.work.constraints

import app.media.vault.ScanCoroutine
import coroutines.CoroutineDispatcher
import coroutines.CoroutineJobHandle
import coroutines.CoroutineLauncher
import coroutines.CoroutineScope
import worklog.WorkLogger
import workspec.ConstraintWorkSpec

object ConstraintsTrackerLauncher {
    @JvmField
    val LOG_TAG: String = WorkLogger.tagWithPrefix("WorkConstraintsTracker")

    @JvmName("launchTracker")
    @JvmStatic
    fun ConstraintBinder.launchTracker(spec: ConstraintWorkSpec,
                                       dispatcher: CoroutineDispatcher,
                                       listener: ConstraintTrackerCallback): CoroutineJobHandle {
        // Each call makes a new scope on dispatcher and launches one tracking coroutine in it. The
        // caller keeps the returned handle.
        val scope: CoroutineScope = CoroutineLauncher.scope(dispatcher)
        return CoroutineLauncher.launch(scope, block = ScanCoroutine(this, spec, listener, null, 12))
    }
}
