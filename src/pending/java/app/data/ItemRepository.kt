package app.data

import ads.AdCallback
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.LanguageActivity

/**
 * What happens once an interstitial closes; kind 29: the language screen (outside the splash
 * flow) saves the chosen language and opens the main screen.
 */
class ItemRepository(@JvmField val target: Any, @JvmField val kind: Int) : AdCallback {
    override fun onAdClosed() {
        when (kind) {
            29 -> LanguageActivity.saveLanguageAndContinue(target as LanguageActivity, true)
        }
    }
}
