package app.dispatch2

import android.view.View

/** Applies window insets to a view (see ViewCompatHelper.setOnApplyWindowInsetsListener). */
interface o_2 {
    fun k(view: View, insets: q1_2): q1_2
}
