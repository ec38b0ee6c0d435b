// Stand-in for Firebase Crashlytics' core controller (not served): its report files, collection
// arbiter, worker and the task completed once cached reports are handled.
package reports

import com.google.android.gms.tasks.TaskCompletionSource
import reportfiles.FileStore
import support.CollectionArbiter
import java.util.concurrent.Executor

class CrashReporter(
    @JvmField val fileStore: FileStore,
    @JvmField val reportManager: ReportManager,
    @JvmField val collectionArbiter: CollectionArbiter,
    @JvmField val worker: Worker,
) {
    @JvmField
    val reportsHandled = TaskCompletionSource<Any?>()

    /** Holds the report persistence (a [reportfiles.FileCleaner]). */
    class ReportManager(@JvmField val persistence: Any?)

    /** The background worker reports are sent on. */
    class Worker(@JvmField val executor: Executor)

    companion object {
        @JvmField
        val crashFileFilter = CrashFileFilter()
    }
}
