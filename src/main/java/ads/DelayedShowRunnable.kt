package ads

import android.app.Activity

/**
 * Runs the show that AdManager delays by 1 s after the loading dialog. Mode 5 (showAnyAd) shows
 * the app-open ad when one is held, else the interstitial; every other mode the interstitial.
 */
open class DelayedShowRunnable(val manager: AdManager, val activity: Activity, val mode: Int) : Runnable {
    override fun run() {
        if (mode == 5 && manager.appOpenAd != null) {
            manager.showAppOpen(activity)
        } else {
            manager.showInterstitial(activity)
        }
    }
}

/** MainActivity's name for [DelayedShowRunnable]. */
typealias ShowInterstitialTask = DelayedShowRunnable
