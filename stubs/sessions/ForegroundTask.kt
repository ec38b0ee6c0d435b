// Stand-in for Firebase Sessions' foreground update (not served): on coming to the foreground a
// new session replaces the current one when it timed out, and the background time is cleared.
package sessions

import kotlin.coroutines.Continuation

class ForegroundTask(
    private val manager: SessionManager,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (SessionData) -> SessionData {
    override suspend fun invoke(data: SessionData): SessionData {
        val details = if (manager.isNewSession(data)) {
            manager.sessionGenerator.generateNewSession(data.sessionDetails).also { manager.publisher.publish(it) }
        } else {
            data.sessionDetails
        }
        return SessionData(details, null, data.processDataMap)
    }
}
