package app.savedstate

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * A result callback: an activity result (handed on as an [ActionEvent]), a permission answer, or
 * a value restored from saved state, arrives in [onResult].
 */
fun interface Restorer : ActivityResultCallback<Any?> {
    fun onResult(result: Any?)

    override fun onActivityResult(result: Any?) =
        onResult(if (result is ActivityResult) ActionEvent.of(result) else result)

    fun restore(value: Any?) = onResult(value)
}
