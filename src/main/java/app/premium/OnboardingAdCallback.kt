package app.premium

import ads.AdCallback
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.OnboardingActivity

/** After the onboarding interstitial closes (or none is shown), leaves onboarding (kind 0). */
class OnboardingAdCallback(@JvmField val activity: OnboardingActivity, @JvmField val kind: Int) : AdCallback {
    override fun onAdClosed() {
        activity.navigateNext()
    }
}
