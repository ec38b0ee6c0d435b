/*
 * Moves one worker into the foreground: it checks that the work is still unfinished, has the
 * foreground processor promote it, and then asks the system foreground dispatcher to post its
 * notification.
 */
package i3

import android.content.Context
import androidx.work.ForegroundInfo
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.model.generationalId
import java.util.UUID

/** The foreground update [o_2] runs for one worker: promotes it and posts its notification. */
class n_2(
    private val updater: o_2,
    private val id: UUID,
    private val foregroundInfo: ForegroundInfo,
    private val context: Context
) : () -> Any? {
    override fun invoke(): Any? {
        val workSpecId = id.toString()
        val workSpec = updater.c.getWorkSpec(workSpecId)
        // A missing or finished spec means the worker has already returned its result, so
        // promoting it now is refused with an exception.
        if (workSpec == null || workSpec.state.isFinished) {
            throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
        }
        updater.b.startForeground(workSpecId, foregroundInfo)
        context.startService(SystemForegroundDispatcher.createNotifyIntent(context, workSpec.generationalId(), foregroundInfo))
        return null
    }
}
