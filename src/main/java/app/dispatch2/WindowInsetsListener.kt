package app.dispatch2

import android.view.View

/** Applies window insets to a view (see ViewCompatHelper.setInsetsListener). */
interface WindowInsetsListener {
    fun applyInsets(insetTarget: View, windowInsets: WindowInsetsState): WindowInsetsState
}
