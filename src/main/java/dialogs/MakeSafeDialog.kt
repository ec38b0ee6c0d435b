/*
 * Shows a clean-or-cancel confirm dialog over an activity that is not finishing.
 */
package dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.function.ResultSupplier
import com.torteren.antivirus.clean.aztac.R

/** Asks before the media cleaner cleans the selection; [onConfirm] runs on the positive button. */
object MakeSafeDialog {
    @JvmStatic
    fun show(activity: Activity, onConfirm: ResultSupplier) {
        // A finishing activity gets no dialog, and onConfirm never runs.
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(R.string.h7_make_safe_title)
            .setMessage(R.string.h7_make_safe_message)
            .setPositiveButton(R.string.clean) { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed first, so onConfirm runs with it already closed; Cancel
                // only dismisses.
                onConfirm.invoke()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
