/*
 * Reports an ad's full-screen lifecycle back to AdManager, with mode 0 for an interstitial and any
 * other value for an app-open ad. Dismissal and show failure both drop the held ad, dismiss the
 * loading dialog and call onAdClosed. Showing also drops the ad so it is not reused, and sets a
 * show flag. Interstitials set AdConfig.isAdShowing, while app-open ads set AdState.isShowing, the
 * flag that AdManager's gates read.
 */
package ads

import app.config.AdConfig
import app.executor.AdState
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class FullScreenContentListener(
    val manager: AdManager,
    val mode: Int
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        when (mode) {
            0 -> {
                super.onAdDismissedFullScreenContent()
                AdConfig.isAdShowing = false
                manager.interstitialAd = null
                manager.loadingDialog?.dismiss()
                manager.listener?.onAdClosed()
            }

            else -> {
                super.onAdDismissedFullScreenContent()
                AdState.isShowing = false
                manager.appOpenAd = null
                manager.loadingDialog?.dismiss()
                manager.listener?.onAdClosed()
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(e: AdError) {
        when (mode) {
            0 -> {
                super.onAdFailedToShowFullScreenContent(e)
                manager.interstitialAd = null
                AdConfig.isAdShowing = false
                manager.loadingDialog?.dismiss()
                manager.listener?.onAdClosed()
            }

            else -> {
                super.onAdFailedToShowFullScreenContent(e)
                manager.appOpenAd = null
                AdState.isShowing = false
                manager.loadingDialog?.dismiss()
                manager.listener?.onAdClosed()
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (mode) {
            0 -> {
                super.onAdShowedFullScreenContent()
                AdConfig.isAdShowing = true
                // Only the interstitial mode calls onAdShowed; an app-open ad being shown is not
                // reported to the listener.
                manager.listener?.onAdShowed()
                manager.loadingDialog?.dismiss()
                manager.interstitialAd = null
            }

            else -> {
                super.onAdShowedFullScreenContent()
                AdState.isShowing = true
                manager.loadingDialog?.dismiss()
                manager.appOpenAd = null
            }
        }
    }
}
