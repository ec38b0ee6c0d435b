// Stand-in for Firebase Sessions' publish block (not served).
package sessions

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class PublishTask(
    private val publisher: SessionPublisher,
    private val details: SessionDetails,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        publisher.publish(details)
    }
}
