package ka

import app.prefs.MutablePrefs

/**
 * A config string kept both in the preferences (under [configKey]) and in memory: the edit step
 * (ActionFunction kind 10) writes it to the preferences, then hands it here so reads need no disk.
 */
class ConfigCache {
    @Volatile
    var cachedValue: String? = null
        private set

    /** Keeps [value], just written to [prefs], as the current config. */
    @Suppress("UNUSED_PARAMETER")
    fun cacheValue(prefs: MutablePrefs, value: String) {
        cachedValue = value
    }

    companion object {
        const val configKey = "config"
    }
}
