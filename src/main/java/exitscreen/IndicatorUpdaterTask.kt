package exitscreen

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.OnboardingActivity
import exitscreen.updateIndicators as drawIndicators

/** Redraws the onboarding page dots: [totalCount] dots with [selectedIndex] selected. */
class IndicatorUpdater(
    private val activity: OnboardingActivity,
    private val totalCount: Int,
    private val selectedIndex: Int,
) {
    suspend operator fun invoke() {
        activity.drawIndicators(totalCount, selectedIndex)
    }
}
