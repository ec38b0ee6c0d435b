/*
 * Updates views on each animator frame: kind 0 writes the Float value into a TextView with one
 * decimal and the unit, so 3.14159 and "x" show as "3.1 x"; other kinds invalidate the indicator's
 * parent view so it redraws.
 */
package app.tasks

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import app.cache.ChipGroupChangeListener
import indicators.IndicatorHost

class AnimatedTextListener(
    val kind: Int,
    val owner: Any,
    val unit: Any

) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                (owner as TextView).text = String.format("%.1f %s",
                    animator.animatedValue as Float, unit as String
                )
            }

            else -> {
                (((owner as ChipGroupChangeListener).host as IndicatorHost).indicator.parent as View).invalidate()
            }
        }
    }
}
