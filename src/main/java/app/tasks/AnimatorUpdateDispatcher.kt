/*
 * Feeds each frame of a ValueAnimator into one of several targets chosen by kind, casting owner to
 * that branch's type. The animator's value type must match what the branch casts: some branches
 * read an Int and others a Float, and a mismatch throws at the first frame. Each branch either
 * pushes the value into a view, drawable or callback, or redraws its target.
 */
package app.tasks

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import com.google.android.material.textview.MaterialTextView
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.core.utils.CircularProgressView
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.SplashActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.battery_info.BatteryInfoActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.battery_info.components.WaterWaveView
import drawable.ToggleDrawable
import com.airbnb.lottie.AsyncUpdates
import fades.FadeTarget
import android.graphics.drawable.Drawable
import views.ViewPairBinding

class AnimatorUpdateDispatcher(
    val owner: Any,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                (owner as IntCallback).invoke(animator.animatedValue as Int)
            }

            1 -> {
                val drawable = owner as ToggleDrawable
                // A null toggleState counts as AUTOMATIC, so only ENABLED redraws the whole
                // drawable. Any other state copies the drawable's own animator progress into its
                // layer, and a null layer skips that step.
                if ((drawable.toggleState ?: AsyncUpdates.AUTOMATIC) == AsyncUpdates.ENABLED){
                    drawable.invalidateSelf()
                } else drawable.layer?.setProgress(drawable.animator.progress())
            }

            2 -> {
                (owner as Drawable).invalidateSelf()
            }

            3 -> {
                val view = owner as View
                // Writing the height alone does not resize the view; requestLayout makes the new
                // height apply on the next layout pass.
                view.layoutParams.height = animator.animatedValue as Int
                view.requestLayout()
            }

            4 -> {
                ((owner as ViewPairBinding).second as MaterialTextView).text = (animator.animatedValue as Int).toString()
            }

            5 -> {
                val activity = owner as SplashActivity
                // Once isProgressFull is set, later frames leave the ring and label alone. The
                // Float is truncated, so 42.9 shows as 42 and "42%".
                if (!activity.isProgressFull) {
                    val value = animator.animatedValue as Float
                    (activity.binding.progressView as CircularProgressView).setProgress(value.toInt())
                    (activity.binding.percentText as TextView).text = "${value.toInt()}%"
                }
            }

            6 -> {
                (owner as FadeTarget).targetView.alpha = animator.animatedValue as Float
            }

            7 -> {
                val activity = owner as BatteryInfoActivity
                val percentage = animator.animatedValue as Int
                (activity.binding.progressLayout.percentText as TextView).text = "$percentage%"
                // The first matching threshold wins: 80 gives the battery-use text, 60 the health
                // text and 30 the status text. Below 25 the status text keeps whatever it last
                // showed.
                when {
                    percentage >= 75 -> (activity.binding.progressLayout.statusText as TextView).text =
                        activity.getString(R.string.estimatiing_battery_use)

                    percentage >= 50 -> (activity.binding.progressLayout.statusText as TextView).text =
                        activity.getString(R.string.getting_battery_health)

                    percentage >= 25 -> (activity.binding.progressLayout.statusText as TextView).text =
                        activity.getString(R.string.getting_battery_status)
                }
            }

            else -> {
                val waterWaveView = owner as WaterWaveView
                waterWaveView.angle = animator.animatedValue as Float
                // The offset is the sine of the angle in degrees scaled by 0.1, so it stays within
                // -0.1 to 0.1: 90 gives 0.1, 180 gives about 0 and 270 gives -0.1.
                waterWaveView.waveOffset = Math.sin(Math.toRadians(waterWaveView.angle.toDouble())).toFloat() * 0.1f
                waterWaveView.invalidate()
            }
        }
    }
}
