package app.log

import android.util.Log

/** The crash reporter's log, under the FirebaseCrashlytics tag. */
class Logger(private val tag: String) {
    fun log(message: String) {
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, message)
    }

    fun logError(message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }

    companion object {
        @JvmField val shared = Logger("FirebaseCrashlytics")
    }
}
