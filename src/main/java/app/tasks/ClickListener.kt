package app.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A BackgroundTask step in the form withContext takes: invoking it runs step [kind] on [target]
 * and gives back that step's result (kind 0: the junk categories' formatted sizes).
 */
internal class ClickListener(
    private val target: Any?,
    private val completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        BackgroundTask(target, completion, kind).invokeSuspend(Result.success(Unit))
}
