/*
 * Handles taps on the onboarding screen according to kind. Kind 0 shows the onboarding
 * interstitial straight away. Any other kind moves to the next page and shows the interstitial
 * once past the last page.
 */
package app.premium

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.ads.AdPlacement
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.OnboardingActivity

class OnboardingClickListener(
    @JvmField val activity: OnboardingActivity,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val kind = this.kind
        val activity = this.activity
        when (kind) {
            0 -> {
                activity.adManager.showInterstitial("ON_BOARDING_INTERSTITIAL_KEY", activity, AdPlacement.ONBOARDING, OnboardingAdCallback(activity, 0))
                return
            }
            else -> {
                // currentPage is increased even on the last page; with pageCount 3 and currentPage
                // 2, nextPage is 3, which is at least 3, so the interstitial is shown and
                // currentPage stays 3.
                val nextPage = activity.currentPage + 1
                activity.currentPage = nextPage
                val pageCount = activity.pageCount
                if (nextPage >= pageCount) {
                    // last page reached: leave onboarding through the interstitial
                    activity.adManager.showInterstitial("ON_BOARDING_INTERSTITIAL_KEY", activity, AdPlacement.ONBOARDING, OnboardingAdCallback(activity, 0))
                } else {
                    (activity.binding.viewPager as ViewPager2).currentItem = nextPage
                    activity.updateIndicators(activity.currentPage, pageCount)
                }
                return
            }
        }
    }
}
