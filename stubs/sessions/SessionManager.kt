// Stand-in for Firebase Sessions' SharedSessionRepository (not served): the current session, its
// updater, the id generator, the publisher and the subscribers told of a new session.
package sessions

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SessionManager(
    @JvmField var currentSessionData: SessionData,
    @JvmField val publisher: SessionPublisher,
    private val sessionTimeoutMillis: Long,
) {
    /** Applies updates to the current data one at a time. */
    inner class DataUpdater {
        private val mutex = Mutex()

        fun update(transform: Any, continuation: Continuation<*>): Any? {
            val block = transform as suspend (SessionData) -> SessionData
            return (suspend {
                mutex.withLock { currentSessionData = block(currentSessionData) }
            }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
        }
    }

    /** Makes the next session's details. */
    class SessionGenerator {
        fun generateNewSession(current: SessionDetails?): SessionDetails {
            val id = UUID.randomUUID().toString().replace("-", "")
            return SessionDetails(
                id,
                current?.firstSessionId ?: id,
                (current?.sessionIndex ?: -1) + 1,
                System.currentTimeMillis() * 1000,
            )
        }
    }

    @JvmField
    val dataUpdater = DataUpdater()

    @JvmField
    val sessionGenerator = SessionGenerator()

    private val subscribers = ArrayList<(String, UpdateSource) -> Unit>()

    fun addSubscriber(subscriber: (String, UpdateSource) -> Unit) {
        subscribers.add(subscriber)
    }

    /** A new session starts when the app was in the background longer than the timeout. */
    fun isNewSession(data: SessionData): Boolean {
        val backgroundTime = data.backgroundTime ?: return false
        return System.currentTimeMillis() - backgroundTime > sessionTimeoutMillis
    }

    companion object {
        @JvmStatic
        fun notifySubscribers(manager: SessionManager, sessionId: String, source: UpdateSource, continuation: Continuation<*>): Any? {
            manager.subscribers.toList().forEach { it(sessionId, source) }
            return Unit
        }
    }
}
