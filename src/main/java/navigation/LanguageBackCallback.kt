package navigation

import ads.AdCallback
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.LanguageActivity

/** The language screen's back interstitial callback (kind 26): the screen closes once the ad is done. */
class LanguageBackCallback(private val activity: LanguageActivity, private val kind: Int) : AdCallback {
    override fun onAdClosed() {
        when (kind) {
            26 -> activity.finish()
            else -> throw AssertionError(kind)
        }
    }
}
