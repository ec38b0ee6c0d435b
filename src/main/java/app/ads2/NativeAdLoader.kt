package app.ads2

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import app.ads.support.AbstractEncoder
import app.billing.NetworkChecker
import app.billing.PrefsStore
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import consent.ConsentHelper

/**
 * Loads native ads for the screens' ad slots. [load] preloads one ad for a later screen; [loadAd]
 * hands the held ad, or a newly loaded one, to the screen, and empties and hides the slot when no
 * ad may be shown or none loads.
 */
class NativeAdLoader(
    val consentHelper: ConsentHelper,
    val networkChecker: NetworkChecker,
    val prefs: PrefsStore
) {
    private var listener: AdEventListener? = null
    var preloadedAd: NativeAd? = null
    var isLoading = false

    fun setListener(listener: AdEventListener?) {
        this.listener = listener
    }

    fun setAdListener(listener: AdEventListener?) = setListener(listener)

    /** Keeps [ad] for the next slot; screens pass null once they have taken the ad. */
    fun bind(ad: NativeAd?) {
        preloadedAd = ad
    }

    fun canLoad(enabled: Boolean): Boolean =
        enabled && !prefs.hasPurchasedAds() && networkChecker.isOnline()
                && consentHelper.consentInformation.canRequestAds()

    fun load(key: String, activity: Activity, enabled: Boolean) {
        if (!canLoad(enabled) || preloadedAd != null || isLoading) return
        isLoading = true
        request(activity, key, { ad ->
            isLoading = false
            preloadedAd = ad
            listener?.onAdLoaded()
        }, { isLoading = false })
    }

    fun loadAd(key: String, activity: Activity, enabled: Boolean) = load(key, activity, enabled)

    fun loadAd(
        style: Int,
        placement: String,
        activity: Activity,
        shouldLoad: Boolean,
        container: LinearLayout,
        onLoaded: (Any?) -> Any?
    ) {
        if (!canLoad(shouldLoad)) {
            hide(container)
            return
        }
        val held = preloadedAd
        if (held != null) {
            onLoaded(held)
            return
        }
        request(activity, placement, { ad ->
            onLoaded(ad)
            listener?.onAdLoaded()
        }, { hide(container) })
    }

    private fun request(activity: Activity, key: String, onAd: (NativeAd) -> Unit, onFailed: () -> Unit) {
        AdLoader.Builder(activity, AbstractEncoder.getNativeAdId(activity, key))
            .forNativeAd { ad -> onAd(ad) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) = onFailed()
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    private fun hide(container: LinearLayout) {
        container.visibility = View.GONE
        container.removeAllViews()
    }
}

/** The native-ad fragment's name for [NativeAdLoader]. */
typealias ObserverWrapper = NativeAdLoader
