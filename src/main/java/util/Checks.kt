package util

import android.content.Context

/** Precondition checks of the hand-written DI graph. */
object Checks {
    @JvmStatic
    fun checkState(condition: Boolean, message: String) {
        if (!condition) throw IllegalStateException(message)
    }

    @JvmStatic
    fun <T : Any> checkNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)

    /**
     * Whether the fix that makes a removed fragment's getContext() return null is switched off.
     * Nothing in this app switches it off.
     */
    @JvmStatic
    fun isContextFixDisabled(context: Context?): Boolean = false
}
