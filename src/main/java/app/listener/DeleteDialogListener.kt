package app.listener

import android.content.DialogInterface

/** Cancel on the delete-APK dialog: closes it. */
class DeleteDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
