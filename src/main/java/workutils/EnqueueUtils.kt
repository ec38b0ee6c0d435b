package workutils

import androidx.work.Configuration
import androidx.work.impl.WorkDatabase
import app.work.WorkContinuationImpl

/** Checks a continuation against the configuration's limits before it is enqueued. */
internal object EnqueueUtils {

    /**
     * Throws IllegalArgumentException when the content-URI-triggered workers already enqueued plus
     * those of [u] would exceed the configured limit.
     */
    @JvmStatic
    fun checkLimits(db: WorkDatabase, configuration: Configuration, u: WorkContinuationImpl) {
        val adding = u.work.count { it.workSpec.constraints.hasContentUriTriggers() }
        if (adding == 0) return
        val enqueued = db.workSpecDao().countNonFinishedContentUriTriggerWorkers()
        val limit = configuration.contentUriTriggerWorkersLimit
        if (enqueued + adding > limit) {
            throw IllegalArgumentException(
                "Too many workers with contentUriTriggers are enqueued:\n" +
                    "contentUriTrigger workers limit: $limit;\n" +
                    "already enqueued count: $enqueued;\n" +
                    "current enqueue operation count: $adding."
            )
        }
    }
}
