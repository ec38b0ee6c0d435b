package result

/** Receives an activity result. */
interface ResultCallback {
    fun onResult(action: Any?)
}
