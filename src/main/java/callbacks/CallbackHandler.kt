package callbacks

import app.ads2.AdEventListener
import app.ads2.NativeAdFragment

/**
 * Ad event listener picked by kind. 12: a fragment's native ad slot, which notes that its ad is
 * active once the ad has made an impression.
 */
class CallbackHandler(@JvmField val target: Any, @JvmField val kind: Int) : AdEventListener {
    override fun onAdLoaded() = check()

    override fun onAdImpression() {
        check()
        (target as NativeAdFragment).isAdActive = true
    }

    override fun onAdClicked() = check()

    override fun onAdClosed() = check()

    private fun check() {
        if (kind != 12) throw AssertionError(kind)
    }
}
