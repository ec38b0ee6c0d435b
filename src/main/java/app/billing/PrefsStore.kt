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

    // The same preferences file and editor under the names the callers use.
    var prefs: SharedPreferences
        get() = sharedPreferences
        set(value) { sharedPreferences = value }
    var sharePreference: SharedPreferences
        get() = sharedPreferences
        set(value) { sharedPreferences = value }
    var preferences: SharedPreferences
        get() = sharedPreferences
        set(value) { sharedPreferences = value }
    var prefsEditor: SharedPreferences.Editor
        get() = sharedPreferencesEditor
        set(value) { sharedPreferencesEditor = value }
    var editor: SharedPreferences.Editor
        get() = sharedPreferencesEditor
        set(value) { sharedPreferencesEditor = value }

    /** True until MainActivity clears the first-open flag. */
    fun isFirstOpen(): Boolean = isFirstTimeOpen()
    fun isFirstLaunch(): Boolean = isFirstTimeOpen()
    /** True once the first-open flag has been cleared. */
    fun isFirstLaunchDone(): Boolean = !isFirstTimeOpen()
    fun isPremium(): Boolean = hasPurchasedAds()
    fun localeLanguageName(): String = getLocaleLanguageName()
    fun currentLanguage(): String = getLocaleLanguageName()
    fun blockedPackages(): String = getBlockedApps()
    /** The intro screens (language, onboarding, premium) are due on the first open. */
    fun shouldShowIntro(): Boolean = isFirstTimeOpen()
}
