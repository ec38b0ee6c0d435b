package callbacks

import android.app.Activity
import ads.AdCallback

/** After the back interstitial (shown or not) the screen closes. */
class OnBackAd(private val activity: Activity, private val kind: Int) : AdCallback {
    override fun onAdClosed() {
        activity.finish()
    }
}
