package anim

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils

/** Entry animations of the junk cleaner's rows and button. */
object ViewAnimations {

    /** Shows [view] after [delay] ms, fading it in. */
    @JvmStatic
    fun showDelayed(view: View, delay: Long, context: Context) {
        view.postDelayed({
            view.visibility = View.VISIBLE
            view.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in))
        }, delay)
    }

    /** Slides [view] in from the left, starting after [delay] ms. */
    @JvmStatic
    fun animateIn(view: View, delay: Long, context: Context) {
        val animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left)
        animation.startOffset = delay
        view.visibility = View.VISIBLE
        view.startAnimation(animation)
    }
}
