package z2

import android.util.Log

/** WorkManager's debug logger: [e] is the shared instance, [a] logs a debug line under a tag. */
class v_2 private constructor() {
    fun a(tag: String, message: String) {
        Log.d(tag, message)
    }

    companion object {
        private val instance = v_2()

        @JvmStatic
        fun e(): v_2 = instance
    }
}
