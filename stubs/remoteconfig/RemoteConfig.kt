// Stands in for Firebase Remote Config (FirebaseRemoteConfig), whose service can't be had here:
// nothing is fetched, so every read answers from the defaults the app sets.
package remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class RemoteConfig private constructor() {

    private val values = HashMap<String, Any>()

    /** Realtime-update listeners; the stand-in service sends no updates. */
    val updateListeners = UpdateListeners()

    class UpdateListeners {
        val listeners = LinkedHashSet<ConfigUpdateListener>()

        fun sync() {
        }
    }

    fun prepare() {
    }

    /** Completes at once with nothing new: the values stay the defaults. */
    fun fetch(): Task<Void?> = Tasks.forResult(null)

    fun setDefaults(defaults: Map<String, Any>) {
        values.putAll(defaults)
    }

    fun getBoolean(key: String): Boolean = values[key] as? Boolean ?: false

    fun getString(key: String): String = values[key]?.toString() ?: ""

    fun getNumber(key: String): Double = (values[key] as? Number)?.toDouble() ?: 0.0

    companion object {
        private val instance = RemoteConfig()

        @JvmStatic
        fun getInstance(): RemoteConfig = instance
    }
}
