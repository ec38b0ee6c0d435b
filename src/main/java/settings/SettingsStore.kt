package settings

import android.content.SharedPreferences

/** Boolean flags kept in one SharedPreferences file. */
class SettingsStore(@JvmField val prefs: SharedPreferences) {
    fun setFlag(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
