package callbacks

import ads.AdCallback
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.LanguageActivity

/**
 * The language screen's interstitial callback: once the ad is closed (or skipped) the chosen
 * language is saved and the screen moves on; [openMain] opens the main screen outside the splash flow.
 */
class LanguageAdCallback(private val activity: LanguageActivity, private val openMain: Boolean) : AdCallback {
    override fun onAdClosed() {
        LanguageActivity.saveLanguageAndContinue(activity, openMain)
    }
}
