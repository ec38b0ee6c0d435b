package app.ui.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/** item_media: one photo or video row of the media cleaner. */
class ItemView(
    val root: ConstraintLayout,
    val blurView: View,
    val check: View,
    val image: View,
    val play: View,
    val name: View,
    val size: View
) {
    // The name the row click reads for the check box.
    val checkBox: View get() = check
}
