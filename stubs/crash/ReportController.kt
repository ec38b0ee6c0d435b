// Stands in for the Firebase Crashlytics controller (not served): its report manager and worker.
// With no backend, sending finishes at once with nothing sent.
package crash

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import crashreport.CrashWorker
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class ReportController {
    @JvmField val reportManager = ReportManager()
    @JvmField val worker = CrashWorker(Executors.newSingleThreadExecutor())

    class ReportManager {
        fun sendReports(organizationId: String?, executor: Executor): Task<Void?> = Tasks.forResult(null)
    }

    companion object {
        @JvmStatic
        fun sendPending(controller: ReportController): Task<Void?> = Tasks.forResult(null)
    }
}
