package app.dispatch

import android.view.View

/** What an AlertDialogBuilder puts into its dialog: the content view. */
class DialogController {
    @JvmField
    var contentView: View? = null
}
