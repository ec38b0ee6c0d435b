package s8

import android.widget.AutoCompleteTextView

/** A dropdown end icon: its field [h], whether the popup was showing [m], and the icon's checked state. */
abstract class j(@JvmField val h: AutoCompleteTextView) {
    @JvmField var m = false

    abstract fun s(checked: Boolean)
}
