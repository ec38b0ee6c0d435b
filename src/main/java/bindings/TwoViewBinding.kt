package bindings

import android.view.View
import androidx.viewbinding.ViewBinding

/** A row binding holding two looked-up child views (kind names the layout it came from). */
class TwoViewBinding(
    private val root: View,
    val firstView: View,
    val secondView: View,
    val kind: Int
) : ViewBinding {
    override fun getRoot(): View = root
}
