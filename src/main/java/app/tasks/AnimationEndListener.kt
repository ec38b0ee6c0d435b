/*
 * Calls the wrapped ActionSupplier when an animation ends; both kind branches call it the same
 * way, so kind changes nothing.
 */
package app.tasks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener(val owner: ActionSupplier, val kind: Int) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                owner.invoke()
            }
            else -> {
                owner.invoke()
            }
        }
    }
}
