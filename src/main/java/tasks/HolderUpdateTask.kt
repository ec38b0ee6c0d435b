package tasks

import androidx.recyclerview.widget.g0_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The background part of a g0_2 job (the callers' kind 6): runs the job's work on [params],
 * hands the result to its o and marks it finished.
 */
class HolderUpdateTask(
    private val holder: g0_2,
    private val params: Array<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.a = TaskStatus.RUNNING
        val value = holder.doInBackground(params)
        holder.o(value)
        holder.a = TaskStatus.FINISHED
    }
}
