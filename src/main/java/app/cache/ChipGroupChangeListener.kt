package app.cache

import android.os.Handler
import android.os.Looper

/**
 * One listener object serving several callers, like CacheDelegate beside it: kind picks what an
 * event does with owner. As an ad callback, kind 4 posts owner (a Runnable) to the main looper
 * 10 ms after the ad closes and kind 18 calls owner (a function) at once; the native-ad listener
 * of NativeAdActivity (17) and the other kinds ignore ad events. The chip group's change
 * dispatcher reads owner as the ChipGroup, and the indicator animator reads it as host.
 */
class ChipGroupChangeListener(@JvmField val owner: Any?, @JvmField val kind: Int) :
    ads.AdCallback, app.ads2.AdEventListener {

    /** The same object as owner, under the name the indicator animator reads. */
    val host: Any? get() = owner

    @Suppress("UNCHECKED_CAST")
    override fun onAdClosed() {
        when (kind) {
            4 -> Handler(Looper.getMainLooper()).postDelayed(owner as Runnable, 10)
            18 -> (owner as () -> Any?).invoke()
            else -> {}
        }
    }

    override fun onAdLoaded() {}

    override fun onAdImpression() {}

    override fun onAdClicked() {}
}
