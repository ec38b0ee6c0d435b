package logging

import android.util.Log

/** Error logging for the view-model coroutines. */
object LoggingUtils {
    private const val TAG = "LoggingUtils"

    @JvmStatic
    fun logE(message: String) {
        Log.e(TAG, message)
    }
}
