package dialogs

/** Runs the pending cleanup-dialog action when handled. */
fun interface CleanupDialogManager {
    fun handle()
}
