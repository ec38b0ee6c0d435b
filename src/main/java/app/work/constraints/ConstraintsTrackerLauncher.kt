/*
 * Starts watching the constraints of one WorkSpec on a coroutine. launchTracker builds a scope
 * from the given dispatcher and launches ScanCoroutine with the tracker, spec and listener. It
 * returns the Job, and cancelling that Job ends the tracking.
 */
package app.work.constraints

import app.media.vault.ScanCoroutine
import coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import coroutines.CoroutineLauncher
import coroutines.CoroutineScope
import androidx.work.Logger
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.constraints.OnConstraintsStateChangedListener

object ConstraintsTrackerLauncher {
    @JvmField
    val LOG_TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")

    @JvmName("launchTracker")
    @JvmStatic
    fun WorkConstraintsTracker.launchTracker(spec: WorkSpec,
                                       dispatcher: CoroutineDispatcher,
                                       listener: OnConstraintsStateChangedListener): Job {
        val scope: CoroutineScope = CoroutineLauncher.scope(dispatcher)
        return CoroutineLauncher.launch(scope, block = ScanCoroutine(this, spec, listener, null, 12))
    }
}
