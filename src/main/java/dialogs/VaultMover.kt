package dialogs

import android.app.Activity
import android.app.Dialog

/** The apps-scan screen's name for the confirm dialog of dialog.DialogUtils. */
object VaultMover {
    fun showConfirmDialog(
        context: Activity,
        title: String,
        message: String,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
    ): Dialog = dialog.DialogUtils.showConfirmDialog(context, title, message, positiveAction, negativeAction)
}
