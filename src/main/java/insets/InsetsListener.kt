package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Pads a screen's root by the system bars, picked by [kind]: 4 (Splash) changes only the bottom
 * padding, every other kind (24 Agree, 25 Feedback, 26 Language) takes all four sides.
 */
class InsetsListener(@JvmField val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        when (kind) {
            4 -> view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bars.bottom)
            else -> view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        }
        return insets
    }
}
