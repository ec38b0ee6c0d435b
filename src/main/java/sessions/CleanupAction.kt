package sessions

import android.content.Context
import com.torteren.antivirus.clean.aztac.core.utils.worker.CleanupWorker

/** The cleanup step of [worker]: runs its work. */
class CleanupAction(private val worker: CleanupWorker, private val context: Context) : suspend () -> Any? {
    override suspend fun invoke(): Any? = worker.doWork()
}
