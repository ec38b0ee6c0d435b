/*
 * Installs window-insets callbacks on views through ViewCompat. The app's own listener types are
 * adapted by wrapping the incoming insets for them and unwrapping what they return.
 */
package app.dispatch2

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

/** Installs window-insets listeners on views through androidx.core's ViewCompat. */
object ViewCompatHelper {

    @JvmStatic
    fun setOnApplyWindowInsetsListener(view: View, listener: OnApplyWindowInsetsListener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
    }

    @JvmStatic
    fun setOnApplyWindowInsetsListener(view: View, listener: o_2) {
        // The o_2 listener gets the insets wrapped in q1_2. Whatever it returns is unwrapped back
        // to the WindowInsetsCompat that ViewCompat passes on.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            listener.k(v, q1_2(q1_2.Impl(insets))).a.insets
        }
    }

    @JvmStatic
    fun setWindowInsetsListener(view: View, listener: OnApplyWindowInsetsListener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
    }

    @JvmStatic
    fun setInsetsListener(view: View, listener: WindowInsetsListener) {
        // Likewise for WindowInsetsListener: the impl of the returned snapshot goes back to
        // ViewCompat.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            listener.applyInsets(v, InsetsSnapshot(insets)).impl
        }
    }
}
