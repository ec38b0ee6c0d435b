/*
 * Wraps a list of work requests for one WorkManagerImpl. Each request's id is recorded as a
 * string, in list order, in both ids and allIds. A mutable enqueued flag starts as false. The
 * companion object supplies a log tag and a helper that returns a new empty id set.
 */
package app.work

import base.AnalyticsHolder
import worker.Logger
import worker.WorkRequest
import java.util.ArrayList
import java.util.HashSet

internal class WorkContinuationImpl(
    val workManagerImpl: WorkManagerImpl,
    val work: List<WorkRequest>) : AnalyticsHolder()
{
    var enqueued: Boolean = false
    val ids = ArrayList<String>(work.size)
    val allIds = ArrayList<String>()

    init {
        for (i in 0 until work.size) {
            val id = work[i].id.toString()
            ids.add(id)
            allIds.add(id)
        }
    }

    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("WorkContinuationImpl")

        @JvmStatic
        fun newIdSet(u: WorkContinuationImpl): HashSet<String> = HashSet<String>()
    }
}
