// Stand-in for Firebase Sessions' RemoteSettings (not served): the clock and the settings cache
// fetched configs are written to.
package settings

import kotlin.coroutines.Continuation

class RemoteSettingsFetcher(@JvmField val settingsCache: SettingsCache) {

    /** The current time. */
    class Time(@JvmField val seconds: Long)

    class TimeProvider {
        fun currentTime(): Time = Time(System.currentTimeMillis() / 1000)
    }

    /** Keeps the last configs. */
    class SettingsCache {
        @Volatile
        var configs: SessionConfigs? = null
            private set

        fun updateConfigs(value: SessionConfigs, continuation: Continuation<*>): Any? {
            configs = value
            return Unit
        }
    }

    @JvmField
    val timeProvider = TimeProvider()

    /** Whether the cached configs enable sessions, null when unknown. */
    fun sessionEnabled(): Boolean? = settingsCache.configs?.sessionsEnabled

    companion object {
        /** One day, in seconds. */
        const val DEFAULT_CACHE_DURATION = 86400
    }
}
