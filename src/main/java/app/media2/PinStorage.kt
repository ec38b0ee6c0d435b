/*
 * Keeps lock credentials in shared preferences for two lock modules and picks the key set from
 * vaultType on each call: APP_LOCKER uses the main keys, and every other value uses the mileZa
 * keys. Set vaultType, or its alias moduleType, before reading or writing, because each method
 * reads it at call time. Pattern and PIN share one stored key, so setPattern overwrites the PIN
 * code and getPattern returns it. Writes go through apply(), so later reads see them at once.
 */
package app.media2

import lock.LockModuleType
import app.billing.PrefsStore

class PinStorage(
    val prefs: PrefsStore
) {

    var vaultType: LockModuleType = LockModuleType.APP_LOCKER

    /**
     * Returns "" when nothing is stored, since "" is the default passed to getString.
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
     * Gives "" rather than null when no question has been stored.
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

    /** The name callers use for [vaultType]. */
    var moduleType: LockModuleType
        get() = vaultType
        set(value) {
            vaultType = value
        }

    val store: PrefsStore get() = prefs

    fun getPattern(): String = getPinCode()

    fun setPattern(pattern: String) = setPinCode(pattern)

    /** Whether the last stored pattern came from a change rather than a first set-up. */
    fun setPatternChanged(changed: Boolean) {
        // Each module keeps its own changed flag, so changing one module's pattern doesn't mark
        // the other's.
        val key = if (vaultType == LockModuleType.APP_LOCKER) "isPatternChanged" else "isMileZaPatternChanged"
        prefs.sharePreference.edit().putBoolean(key, changed).apply()
    }

    /** Stores a new pattern; a blank question or answer leaves the stored one as it is. */
    fun save(pattern: String, question: String, answer: String) {
        // The pattern is committed by setPinCode's own apply before the question and answer edits.
        setPinCode(pattern)
        val app = vaultType == LockModuleType.APP_LOCKER
        val editor = prefs.sharePreference.edit()
        if (question.isNotBlank()) editor.putString(if (app) "isSecurityQuestion" else "mileZaSecurityQuestion", question)
        if (answer.isNotBlank()) editor.putString(if (app) "isSecurityQuestionAnswer" else "mileZaSecurityAnswer", answer)
        editor.apply()
    }

    /** Marks the module's pattern lock as on. */
    fun setData() = setPatternEnabled(true)

    /** Forgets the module's pattern so the next lock screen sets a new one. */
    fun clear() {
        // Blanks the stored code and turns the pattern flag off; the security question and answer
        // stay stored.
        setPinCode("")
        setPatternEnabled(false)
    }
}
