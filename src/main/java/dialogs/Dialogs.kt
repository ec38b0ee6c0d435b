package dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** The junk cleaner's two-button dialogs. */
object Dialogs {

    /** [onConfirm] on the positive button, [onCancel] on the negative one. */
    @JvmStatic
    fun showConfirmDialog(
        activity: Activity,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
    ) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> onConfirm() }
            .setNegativeButton(negativeText) { _, _ -> onCancel() }
            .show()
    }

    /**
     * An information dialog: [onDismiss] runs when it is closed with OK or by back/outside tap,
     * [onExit] when Exit is chosen.
     */
    @JvmStatic
    fun showMessageDialog(
        activity: Activity,
        title: String,
        message: String,
        onDismiss: () -> Unit,
        onExit: () -> Unit,
    ) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onDismiss() }
            .setNegativeButton(activity.getString(com.torteren.antivirus.clean.aztac.R.string.exit)) { _, _ -> onExit() }
            .setOnCancelListener { onDismiss() }
            .show()
    }
}
