/*
 * Suspends for 100 ms, then rebuilds the OnboardingActivity's center container as a row of count
 * dots, giving the selected drawable only to the dot at selectedIndex.
 */
package exitscreen

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.OnboardingActivity
import kotlinx.coroutines.delay

suspend fun OnboardingActivity.updateIndicators(count: Int, selectedIndex: Int) {
    delay(100)
    (binding.centerContainer as LinearLayout).removeAllViews()
    // One _10sdp size serves as both width and height, and a single params object is shared by all
    // dots.
    val size = resources.getDimensionPixelSize(R.dimen._10sdp)
    val params = FrameLayout.LayoutParams(
        size, size
    ).apply {
        setMargins(12, 5, 12, 5)
        gravity = Gravity.CENTER
    }
    // A count of 0 leaves the container empty, and a selectedIndex outside 0 until count leaves
    // every dot unselected.
    for (i in 0 until count) {
        val indicator = FrameLayout(activityContext()).apply {
            if (i == selectedIndex) {
                setBackgroundResource(R.drawable.ic_selected_indicator)
            } else {
                setBackgroundResource(R.drawable.ic_un_selected_indicator)
            }
        }
        (binding.centerContainer as LinearLayout).addView(indicator, params)
    }
}
