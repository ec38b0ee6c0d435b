package app.dispatch2

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/** Window insets as the [o_2] listeners read them: a.f(typeMask) gives the sides a..d. */
class q1_2(@JvmField val a: Impl) {

    class Impl(@JvmField val insets: WindowInsetsCompat) {
        fun f(typeMask: Int): Sides = Sides(insets.getInsets(typeMask))
    }

    /** Left [a], top [b], right [c] and bottom [d]. */
    class Sides(insets: Insets) {
        @JvmField val a = insets.left
        @JvmField val b = insets.top
        @JvmField val c = insets.right
        @JvmField val d = insets.bottom
    }
}
