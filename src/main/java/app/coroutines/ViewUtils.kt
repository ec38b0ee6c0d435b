package app.coroutines

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import com.torteren.antivirus.clean.aztac.R

/** View entrance animations and the null checks the providers run on what they hand out. */
object ViewUtils {

    /** Shows [view] and fades it in after [delay] ms. */
    @JvmStatic
    fun fadeInAfterDelay(view: View, delay: Long, context: Context?) {
        val ctx = context ?: view.context
        view.visibility = View.VISIBLE
        view.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.fade_in).apply { startOffset = delay })
    }

    /** Shows [view] and slides it up from its own height below after [delay] ms. */
    @JvmStatic
    fun slideInAfterDelay(view: View, delay: Long, context: Context?) {
        view.visibility = View.VISIBLE
        view.startAnimation(
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
            ).apply {
                duration = context?.resources?.getInteger(android.R.integer.config_mediumAnimTime)?.toLong() ?: 400L
                startOffset = delay
            }
        )
    }

    @JvmStatic
    fun animateIn(view: View, delay: Long, context: Context?) = fadeInAfterDelay(view, delay, context)

    @JvmStatic
    fun animateWithDelay(view: View, delay: Long, context: Context?) = fadeInAfterDelay(view, delay, context)

    /** Throws when a provider produced null, the way an injected value may never be null. */
    @JvmStatic
    fun checkNotNull(value: Any?) {
        if (value == null) throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    @JvmStatic
    fun requireProvided(value: Any?) = checkNotNull(value)
}
