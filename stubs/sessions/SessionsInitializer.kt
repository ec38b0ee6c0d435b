// Stand-in for Firebase Sessions' start-up (not served): its settings (local override first,
// then remote) and the app it registers a background-state listener on.
package sessions

import listeners.BackgroundStateListener
import settings.RemoteSettingsFetcher
import kotlin.coroutines.Continuation

class SessionsInitializer(@JvmField val settings: Settings, @JvmField val app: App) {

    /** A source of the sessions-enabled flag; null when it does not say. */
    fun interface EnabledSource {
        fun sessionEnabled(): Boolean?
    }

    class Settings(@JvmField val localOverride: EnabledSource, @JvmField val remoteSettings: RemoteSettingsFetcher) {
        fun updateSettings(continuation: Continuation<*>): Any? = Unit
    }

    class App {
        @Volatile
        private var deleted = false

        @JvmField
        val backgroundListeners = ArrayList<BackgroundStateListener>()

        fun delete() {
            deleted = true
        }

        fun ensureNotDeleted() {
            check(!deleted) { "FirebaseApp was deleted" }
        }
    }
}
