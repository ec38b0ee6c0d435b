package app.contextwrap

import android.content.Context
import android.widget.Toast

/** A toast shown through [toast], whose view may sit in a wrapped context; a failure to show is dropped. */
class ToastCompat(context: Context, private val toast: Toast) : Toast(context) {

    override fun show() {
        try {
            toast.show()
        } catch (_: Exception) {
        }
    }
}
