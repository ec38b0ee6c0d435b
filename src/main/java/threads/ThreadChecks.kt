package threads

import android.os.Looper
import android.util.Log

/** Logs when crash handling runs on the main thread, where it must not block for long. */
object ThreadChecks {
    @JvmStatic
    fun checkThread() {
        if (Looper.getMainLooper() == Looper.myLooper() && Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crash handled on the main thread")
        }
    }
}
