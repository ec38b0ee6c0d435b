package dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog

/** Dialogs the scan screens show. Also named dialogs.DialogUtils. */
object DialogUtils {

    /**
     * Shows a two-button dialog with [title] and [message]: OK runs [onPositive], Cancel runs
     * [onNegative]. Back or a tap outside only closes it.
     */
    @JvmStatic
    fun showConfirmDialog(
        activity: Activity,
        title: String,
        message: String,
        onPositive: () -> Unit,
        onNegative: () -> Unit
    ): Dialog = AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok) { _, _ -> onPositive() }
        .setNegativeButton(android.R.string.cancel) { _, _ -> onNegative() }
        .show()
}
