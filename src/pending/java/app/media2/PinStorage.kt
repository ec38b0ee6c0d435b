package app.media2

import lock.LockModuleType
import app.billing.PrefsStore

/**
 * Every accessor switches on vaultType. APP_LOCKER uses the main keys, and any other type uses the
 * media vault keys, so set vaultType before reading or writing.
 */
class PinStorage(
    val prefs: PrefsStore
) {

    var vaultType: LockModuleType = LockModuleType.APP_LOCKER

    /**
     * An unset PIN reads as "".
     */
    fun getPinCode(): String {
        return if (vaultType == LockModuleType.APP_LOCKER) {
            prefs.sharePreference.getString("mainPinCode", "").toString()
        } else {
            prefs.sharePreference.getString("mileZaPinCode", "").toString()
        }
    }

    fun setPinCode(value: String) {
        if (vaultType == LockModuleType.APP_LOCKER) {
            prefs.editor.putString("mainPinCode", value).apply()
        } else {
            prefs.editor.putString("mileZaPinCode", value).apply()
        }
    }

    /**
     * Returns "" when unset. The nullable type comes from SharedPreferences.
     */
    fun getSecurityQuestion(): String? {
        return if (vaultType == LockModuleType.APP_LOCKER) {
            prefs.sharePreference.getString("isSecurityQuestion", "")
        } else {
            prefs.sharePreference.getString("mileZaSecurityQuestion", "")
        }
    }

    fun getSecurityAnswer(): String? {
        return if (vaultType == LockModuleType.APP_LOCKER) {
            prefs.sharePreference.getString("isSecurityQuestionAnswer", "")
        } else {
            prefs.sharePreference.getString("mileZaSecurityAnswer", "")
        }
    }

    /**
     * This uses a new editor, and apply writes asynchronously.
     */
    fun setPatternEnabled(enabled: Boolean) {
        if (vaultType == LockModuleType.APP_LOCKER) {
            val editor = prefs.sharePreference.edit()
            editor.putBoolean("isLockPattern", enabled)
            editor.apply()
        } else {
            val editor = prefs.sharePreference.edit()
            editor.putBoolean("isMileZaPattern", enabled)
            editor.apply()
        }
    }
}
