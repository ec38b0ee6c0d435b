package drawable

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import com.airbnb.lottie.model.layer.CompositionLayer
import com.airbnb.lottie.AsyncUpdates

/**
 * A drawable driven by [animator], with Lottie's update rule: with ENABLED async updates a frame
 * only redraws the drawable, otherwise the frame's progress is pushed to [layer].
 */
abstract class ToggleDrawable : Drawable() {
    var toggleState: AsyncUpdates? = null
    var layer: CompositionLayer? = null
    val animator = ProgressAnimator()
}

/** An animator whose progress is its animated fraction, from 0 to 1. */
class ProgressAnimator : ValueAnimator() {
    fun progress(): Float = animatedFraction
}
