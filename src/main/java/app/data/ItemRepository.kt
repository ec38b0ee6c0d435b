package app.data

import ads.AdCallback
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.LanguageActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.MileZaActivity

/**
 * What happens once an interstitial closes. Kind 8: the media vault's back interstitial, after
 * which the vault closes. Kind 29: the language screen (outside the splash flow) saves the chosen
 * language and opens the main screen.
 */
class ItemRepository(@JvmField val target: Any, @JvmField val kind: Int) : AdCallback {
    override fun onAdClosed() {
        when (kind) {
            8 -> (target as MileZaActivity).finish()
            29 -> LanguageActivity.saveLanguageAndContinue(target as LanguageActivity, true)
        }
    }
}
