// Stand-in for Firebase Sessions' event publisher (not served): there is no events server, so a
// published session is only logged.
package sessions

import android.util.Log
import kotlin.coroutines.CoroutineContext

class SessionPublisher(@JvmField val backgroundContext: CoroutineContext) {
    fun publish(details: SessionDetails) {
        Log.d("FirebaseSessions", "Session started: ${details.sessionId}")
    }
}
