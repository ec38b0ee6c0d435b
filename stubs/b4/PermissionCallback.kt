// Stand-in for a Firebase Messaging task continuation (kind 27: subscribe to a topic).
package b4

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

class PermissionCallback(@JvmField val value: String, @JvmField val kind: Int) :
    SuccessContinuation<FirebaseMessaging, Void?> {
    override fun then(result: FirebaseMessaging): Task<Void?> = when (kind) {
        27 -> result.subscribeToTopic(value)
        else -> throw AssertionError(kind)
    }
}
