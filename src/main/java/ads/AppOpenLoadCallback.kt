/*
 * Receives the result of an app-open ad load for the splash and writes it into AdManager: success
 * stores the ad and frees the load guard, while failure only frees the guard. Both report
 * onAdLoaded to the listener. While showOnLoad is set, success goes on to showAnyAd and failure
 * ends the wait with onAdClosed.
 */
package ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.SplashActivity

class AppOpenLoadCallback(
    val manager: AdManager,
    val activity: SplashActivity
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        manager.appOpenAd = ad
        manager.canLoad = true
        manager.listener?.onAdLoaded()
        if (manager.showOnLoad) {
            manager.showAnyAd(true, activity)
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        manager.canLoad = true
        manager.listener?.onAdLoaded()
        if (manager.showOnLoad) {
            manager.cancelShowTimeout()
            manager.listener?.onAdClosed()
        }
    }
}
