package common

import android.util.Log

/** Writes a debug line to the log under the app's console tag. */
fun consoleLogPrint(message: String) {
    Log.d("ConsoleLog", message)
}
