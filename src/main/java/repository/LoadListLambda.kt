package repository

import hidden.MediaQueryLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the device's media into [repository] and returns the filled list: [kind] 0 the photos,
 * any other the videos (MediaQueryLambda does the query).
 */
class LoadListLambda(
    private val repository: ListRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> List<*> {
    override suspend fun invoke(scope: CoroutineScope): List<*> =
        MediaQueryLambda(repository, null, kind).invokeSuspend(Unit) as List<*>
}
