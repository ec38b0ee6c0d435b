/*
 * Receives interstitial load results and applies them to AdManager by mode: 0 for a foreground
 * load from loadInterstitial, 1 for a preload, and any other value for the splash wait. Every mode
 * resets canLoad so another load may start. Mode 0 shows the ad or closes only while isLoading is
 * still set, mode 1 just stores or clears the ad, and the last mode mirrors AppOpenLoadCallback.
 */
package ads

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.SplashActivity

class InterstitialLoadCallback(
    val manager: AdManager,
    val activity: Activity,
    val mode: Int
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        when (mode) {
            0 -> {
                super.onAdLoaded(ad)
                manager.canLoad = true
                manager.interstitialAd = ad
                // If isLoading was already cleared, the ad is stored for a later show and nothing
                // else happens.
                if (manager.isLoading) {
                    manager.loadingDialog?.dismiss()
                    try {
                        manager.isLoading = false
                        manager.handler.removeCallbacks(manager.loadTimeout)
                    } catch (ignored: Exception) {
                    }
                    manager.showInterstitial(activity)
                }
            }

            1 -> {
                super.onAdLoaded(ad)
                manager.canLoad = true
                manager.interstitialAd = ad
            }

            else -> {
                super.onAdLoaded(ad)
                manager.canLoad = true
                manager.interstitialAd = ad
                manager.listener?.onAdLoaded()
                if (manager.showOnLoad) {
                    manager.showAnyAd(true, activity as SplashActivity)
                }
            }
        }
    }

    override fun onAdFailedToLoad(e: LoadAdError) {
        when (mode) {
            0 -> {
                super.onAdFailedToLoad(e)
                manager.canLoad = true
                manager.interstitialAd = null
                if (manager.isLoading) {
                    manager.loadingDialog?.dismiss()
                    try {
                        manager.isLoading = false
                        manager.handler.removeCallbacks(manager.loadTimeout)
                    } catch (ignored: Exception) {
                    }
                    manager.listener?.onAdClosed()
                }
            }

            1 -> {
                super.onAdFailedToLoad(e)
                manager.canLoad = true
                manager.interstitialAd = null
            }

            else -> {
                super.onAdFailedToLoad(e)
                manager.canLoad = true
                // onAdLoaded is reported on failure too, so the listener learns that the load
                // phase ended either way. onAdClosed follows only while the splash is still
                // waiting.
                manager.listener?.onAdLoaded()
                if (manager.showOnLoad) {
                    manager.cancelShowTimeout()
                    manager.listener?.onAdClosed()
                }
            }
        }
    }
}
