package app.executor

import android.os.Bundle
import android.os.Parcelable
import app.config.AdConfig
import com.google.android.gms.ads.AdError

/**
 * App-wide full-screen ad flags. The application's lifecycle callbacks set [allowed] and [paused];
 * the full-screen content callbacks set [isShowing] (an app-open ad) and AdConfig.isAdShowing (an
 * interstitial). The other names read those same flags.
 */
object AdState {
    /** False while the splash or an ad activity is in front. */
    var allowed = true

    /** True while the app's activity is paused, so no ad is shown over another app. */
    var paused = false

    /** An app-open ad is on screen. */
    var isShowing = false

    val isLocked get() = paused

    val isAppOpenShowing get() = isShowing

    val isInterstitialShowing get() = AdConfig.isAdShowing

    /** The error the Mintegral mediation start reports when the SDK fails to start. */
    fun createAdapterError(code: Int, message: String?) =
        AdError(code, message, "com.google.ads.mediation.mintegral")

    /** The Parcelable kept under [key] in [bundle], or null. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getParcelable(bundle: Bundle, key: String): Parcelable? = bundle.getParcelable(key)
}
