package wifiinfo

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.wifi_info.WifiInfoActivity

/**
 * Posted by CacheDelegate.onAdClosed once the Wi-Fi screen's back interstitial is over; kind 2
 * leaves the screen.
 */
class WifiInfoRunnable(private val activity: WifiInfoActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> activity.finish()
        }
    }
}
