package blocks

import app.tasks.BackgroundTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A block run inside a scope (repeatOnLifecycle, withContext) that does BackgroundTask's step
 * [kind] on [target]: 4 loads the home scan-status texts, 7 makes sure the app-lock service runs.
 */
class ScopedBlockLambda(
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BackgroundTask(target, null, kind).invokeSuspend(Result.success<Any?>(Unit))
    }
}
