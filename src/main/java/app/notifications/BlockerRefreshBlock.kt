package app.notifications

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine block that refreshes the blocked-notification list (refreshBlockers). */
class BlockerRefreshCoroutine(
    @JvmField val fragment: NotificationHideFragment,
    @JvmField val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        fragment.refreshBlockers()
        return Unit
    }
}
