package app.billing

import android.content.SharedPreferences

/**
 * Persistent storage for application state and user configuration.
 * Utilizes SharedPreferences.Editor for updates submitted to disk via apply().
 */
class PrefsStore {

    lateinit var sharedPreferences: SharedPreferences
    lateinit var sharedPreferencesEditor: SharedPreferences.Editor

    /**
     * Reads the stored purchase flag but always reports it as purchased.
     */
    fun hasPurchasedAds(): Boolean {
        sharedPreferences.getBoolean("PURCHASED_ADS_KEY", false)
        return true
    }
    fun getBlockedApps(): String {
        return sharedPreferences.getString("BLOCKED_APPS_LIST", "").toString()

    }
    /** @return true until the first-open flag has been cleared. */
    fun isFirstTimeOpen(): Boolean {
        return sharedPreferences.getBoolean("FIRST_TIE_OPEN", true)

    }
    fun getLocaleLanguageName(): String {
        return sharedPreferences.getString("LOCALE_LANGUAGE_NAME", "English").toString()

    }
    fun setBlockedApps(value:String) {
          sharedPreferencesEditor.putString("BLOCKED_APPS_LIST", value).apply()

    }
}
