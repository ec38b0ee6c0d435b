package logging

import android.util.Log

/** The performance monitor's logger (logcat, tag FirebasePerformance). */
class Log2 private constructor() {
    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun warn(message: String) {
        Log.w(TAG, message)
    }

    companion object {
        private const val TAG = "FirebasePerformance"
        private val instance = Log2()

        @JvmStatic
        fun getInstance(): Log2 = instance
    }
}
