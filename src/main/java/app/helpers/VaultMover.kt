package app.helpers

import android.app.Activity
import android.content.Context
import com.torteren.antivirus.clean.aztac.R

/** The trash screen's dialog helper. */
object VaultMover {
    /** Asks before the selected trash items are deleted for good; [onConfirm] runs on Delete. */
    fun move(context: Context, onConfirm: () -> Unit) {
        dialog.DialogUtils.showConfirmDialog(
            context as Activity,
            context.getString(R.string.delete),
            context.getString(R.string.h7_delete_forever_message),
            onConfirm,
            {}
        )
    }
}
