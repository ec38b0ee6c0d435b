/*
 * Slides the view 500 px right while fading it out over duration, then passes parent, view, shared
 * counter, limit and end action to ViewRemovalRunnable kind 0.
 */
package app.tasks

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class SlideOutRunnable(
    val view: View,
    val duration: Long,
    val parent: ViewGroup,
    val counter: Ref.IntRef,
    val limit: Int,
    val endAction: (() -> Unit)?
) : Runnable {
    override fun run() {
        view.animate().translationXBy(500f).alpha(0f).setDuration(duration).withEndAction(
            ViewRemovalRunnable(parent, view, counter, limit, endAction, 0)
        ).start()
    }
}
