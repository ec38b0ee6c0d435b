// Stand-in for Firebase Remote Config's ConfigCacheClient (not served): the last container put.
package config

class ConfigStore {
    @Volatile
    private var container: ConfigContainer? = null

    fun put(value: ConfigContainer?) {
        container = value
    }

    fun getBlocking(): ConfigContainer? = container
}
