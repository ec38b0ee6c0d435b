/*
 * Keeps the loading screen's status and percent text in step with an integer-valued animation,
 * showing labels[progress / step] clamped to the last label.
 */
package ui.deviceinfo

import android.animation.ValueAnimator
import android.widget.TextView
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.device_info.DeviceInfoActivity
import app.scan.ui.LoadingLayoutBinding

class ProgressUpdateListener(
        @JvmField val step: Int,
        @JvmField val labels: List<String>,
        @JvmField val activity: DeviceInfoActivity
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Int
        // With six labels and step 16, progress 100 gives index 6, which is clamped to 5. A step
        // of 0 throws ArithmeticException, and an empty list gives index -1.
        var index = progress / step
        val lastIndex = labels.lastIndex
        if (index > lastIndex) {
            index = lastIndex
        }
        ((activity.binding.loadingLayout as LoadingLayoutBinding).statusText as TextView).setText(labels[index])
        ((activity.binding.loadingLayout as LoadingLayoutBinding).progressText as TextView).setText("$progress%")
    }
}
