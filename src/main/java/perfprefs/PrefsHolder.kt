package perfprefs

import android.content.SharedPreferences

/** Holds the performance monitor's SharedPreferences once a context is known. */
class PrefsHolder {
    @JvmField var prefs: SharedPreferences? = null
}
