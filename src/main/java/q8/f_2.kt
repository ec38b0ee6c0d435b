package q8

import com.google.android.material.sidesheet.SideSheetBehavior

/**
 * Keeps a side sheet settling toward [b]: [c] is set while a settle step is posted, [e] is the
 * sheet's behaviour.
 */
class f_2(@JvmField val e: SideSheetBehavior<*>) {
    @JvmField var b = 0
    @JvmField var c = false

    /** Continues settling to [state]. */
    fun a(state: Int) {
        b = state
        e.state = state
    }
}
