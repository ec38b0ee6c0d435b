package workops

import androidx.work.impl.WorkManagerImpl
import java.util.UUID

/** Cancels one work item by its id. */
object WorkCanceller {
    @JvmStatic
    fun cancelWork(work: WorkManagerImpl, id: String) {
        work.cancelWorkById(UUID.fromString(id))
    }
}
