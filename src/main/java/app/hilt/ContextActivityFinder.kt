package app.hilt

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextActivityFinder {
    /** Unwraps context wrappers down to the activity, or to the innermost context when there is none. */
    @JvmStatic
    fun findActivity(context: Context): Context {
        var current = context
        while (current is ContextWrapper && current !is Activity) {
            current = current.baseContext ?: break
        }
        return current
    }
}
