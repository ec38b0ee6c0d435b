package activityresult

/** Receives the result of a dialog activity. */
interface ResultCallback {
    fun handleDialogResult(o: Any)
}
