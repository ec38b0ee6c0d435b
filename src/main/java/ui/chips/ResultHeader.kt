package ui.chips

import android.view.View
import app.dispatch2.InsetsSnapshot

/** Applies window insets to a view, given a copy of the padding the view started with. */
fun interface ResultHeader {
    fun onApplyInsets(view: View, insets: InsetsSnapshot, initialPadding: ClickListener): InsetsSnapshot
}
