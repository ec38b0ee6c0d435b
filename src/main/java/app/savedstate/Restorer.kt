package app.savedstate

import androidx.activity.result.ActivityResultCallback

/**
 * A result callback: an activity result, or a value restored from saved state, arrives in
 * [onResult].
 */
fun interface Restorer : ActivityResultCallback<Any?> {
    fun onResult(result: Any?)

    override fun onActivityResult(result: Any?) = onResult(result)

    fun restore(value: Any?) = onResult(value)
}
