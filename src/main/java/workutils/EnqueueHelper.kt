package workutils

import androidx.work.impl.model.WorkTag
import app.work.WorkContinuationImpl
import worker.Logger

/** Writes a continuation's work requests into the work database. */
internal object EnqueueHelper {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("EnqueueRunnable")

    /**
     * Stores each request's work spec and tags and marks the continuation enqueued. Returns whether
     * anything was stored, i.e. whether the schedulers must run.
     */
    @JvmStatic
    fun enqueueContinuation(u: WorkContinuationImpl): Boolean {
        val db = u.workManagerImpl.workDatabase
        for (request in u.work) {
            db.workSpecDao().insertWorkSpec(request.workSpec)
            for (tag in request.tags) {
                db.workTagDao().insert(WorkTag(tag, request.stringId))
            }
        }
        u.enqueued = true
        return u.work.isNotEmpty()
    }
}
