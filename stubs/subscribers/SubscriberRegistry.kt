// Stand-in for Firebase Sessions' FirebaseSessionsDependencies (not served): the registered
// subscribers, by name.
package subscribers

import sessionapi.SubscriberEntry
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation

class SubscriberRegistry private constructor() {
    private val entries = ConcurrentHashMap<String, SubscriberEntry>()

    fun register(name: String, entry: SubscriberEntry) {
        entries[name] = entry
    }

    fun getRegisteredSubscribers(continuation: Continuation<*>): Any? = HashMap(entries)

    companion object {
        @JvmField
        val INSTANCE = SubscriberRegistry()
    }
}
