package app.prefs

import android.content.SharedPreferences

/** Read-and-write access to one preferences file; each change is applied at once. */
class MutablePrefs(private val prefs: SharedPreferences) {

    fun asMap(): Map<String, *> = prefs.all

    /** Stores [value] under [key]: a string set, a Long, an Int, a Boolean or a String. */
    @Suppress("UNCHECKED_CAST")
    fun set(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            is Set<*> -> editor.putStringSet(key, value as Set<String>)
            is Long -> editor.putLong(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value as String?)
        }
        editor.apply()
    }

    /** [set] under the name the copied edit steps call. */
    fun d(key: String, value: Any?) = set(key, value)

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }
}
