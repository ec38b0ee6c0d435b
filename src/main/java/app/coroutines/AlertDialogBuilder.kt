package app.coroutines

import android.content.Context
import app.dispatch.DialogController
import app.dispatch.DispatchCallback

/** Builds a [DispatchCallback] dialog showing the view set on [controller]. */
class AlertDialogBuilder(private val context: Context) {

    @JvmField
    val controller = DialogController()

    fun create(): DispatchCallback {
        val dialog = DispatchCallback(context)
        controller.contentView?.let { dialog.setView(it) }
        return dialog
    }
}
