/*
 * Decides whether an interstitial or app-open ad may be shown, loads interstitials on demand or in
 * the background, and shows a held ad behind a short loading dialog. Callers pass an AdCallback
 * that becomes the shared listener. Results reach it as onAdClosed, onAdShowed or onAdLoaded,
 * either at once when a gate fails or later from InterstitialLoadCallback, AppOpenLoadCallback and
 * FullScreenContentListener, which write back into this object's fields. The canLoad flag keeps
 * loads from overlapping, and interstitialAd and appOpenAd hold ready ads until they are shown.
 * showOnLoad lets a load callback go straight on to showAnyAd, and all delayed work runs through
 * one main-looper handler.
 */
package ads

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.ads.support.AbstractEncoder
import app.billing.NetworkChecker
import app.billing.PrefsStore
import app.config.AdConfig
import app.executor.AdState
import app.work.DialogRateAppBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import consent.ConsentHelper

/**
 * State lives in public mutable fields that the three callback classes read and write directly,
 * with no locking.
 */
class AdManager(
    val googleMobileAdsConsentManager: ConsentHelper,
    val internetController: NetworkChecker,
    val mMyPref: PrefsStore
) {

    var appOpenAd: AppOpenAd? = null
    /**
     * A non-null value means a show can start at once. FullScreenContentListener drops it on show,
     * dismissal or show failure, so the next request loads again.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * tryShowOrLoad, handleAdInterval and tryShowInterstitial each overwrite this. A second
     * request made before the first finishes therefore sends the first request's later results to
     * the new callback.
     */
    var listener: AdCallback? = null
    /**
     * While this is true, AppOpenLoadCallback and the interstitial load callback in modes other
     * than 0 and 1 go on to showAnyAd on success, or to onAdClosed on failure.
     */
    var showOnLoad: Boolean = false
    /**
     * True only between a foreground load in loadInterstitial and its result. The mode-0 load
     * callback checks it to decide whether to dismiss the dialog, cancel loadTimeout and show.
     */
    var isLoading: Boolean = false
    /**
     * Most dismiss sites leave this reference set; only hideLoadingDialog and showLoadingDialog
     * clear or replace it.
     */
    var loadingDialog: DialogRateAppBinding? = null

    /**
     * Read only by showAnyAd's gate, where it takes the place of the consent and
     * AdConfig.isDisabled checks used by the other gates.
     */
    var blocked: Boolean = false
    /**
     * Load guard. It is cleared when a load starts and set back in every load callback and on each
     * skip or exception, so loadInterstitial and preloadInterstitial return early while a load is
     * in flight.
     */
    var canLoad = true

    val handler = Handler(Looper.getMainLooper())
    /**
     * These are kept as fields so removeCallbacks can cancel the exact instance that was posted; a
     * new AdTimeoutRunnable would not match.
     */
    val loadTimeout = AdTimeoutRunnable(this, 1)
    val showTimeout = AdTimeoutRunnable(this, 2)

    // The names callers use for the members above.
    val consentHelper get() = googleMobileAdsConsentManager
    val networkChecker get() = internetController
    val network get() = internetController
    val prefs get() = mMyPref
    val billing get() = mMyPref
    var adListener by ::listener
    var adCallback by ::listener
    /**
     * Without this, the setter of a property named isBlocked would appear to Java as setBlocked.
     */
    @set:JvmName("setIsBlocked")
    var isBlocked by ::blocked
    /** The splash's wait: its ad is shown as soon as it loads, until [timeoutRunnable] runs. */
    var isTimeoutScheduled by ::showOnLoad
    val timeoutRunnable get() = showTimeout
    val showInProgress get() = isLoading
    /**
     * Reports whether a dialog reference is held, so it can stay true after a dismiss that did not
     * clear the field.
     */
    val isLoadingDialogShown get() = loadingDialog != null

    fun hideLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /** Ends the splash's wait with no ad, and releases the listener. */
    fun finishLoading() {
        // Clearing showOnLoad first stops a load that finishes later from going on to showAnyAd
        // after this close.
        cancelShowTimeout()
        loadingDialog?.dismiss()
        listener?.onAdClosed()
    }

    /**
     * This and the five methods below it are the same call under other names. The two after them
     * forward to preloadInterstitial with the activity argument first.
     */
    fun showInterstitial(key: String, activity: Activity, enabled: Boolean, callback: AdCallback) =
        tryShowOrLoad(key, activity, enabled, callback)
    fun showInterstitialAd(key: String, activity: Activity, enabled: Boolean, callback: AdCallback) =
        tryShowOrLoad(key, activity, enabled, callback)
    fun showInterstitialAdWithListener(key: String, activity: Activity, enabled: Boolean, callback: AdCallback) =
        tryShowOrLoad(key, activity, enabled, callback)
    fun showInterstitialWithLoader(key: String, activity: Activity, enabled: Boolean, callback: AdCallback) =
        tryShowOrLoad(key, activity, enabled, callback)
    fun loadAndShowInterstitial(key: String, activity: Activity, enabled: Boolean, callback: AdCallback) =
        tryShowOrLoad(key, activity, enabled, callback)
    fun showInterstitialWithId(key: String, activity: Activity, enabled: Boolean, callback: AdCallback) =
        tryShowOrLoad(key, activity, enabled, callback)
    fun preloadInterstitialAd(activity: Activity, key: String, enabled: Boolean, allowed: Boolean) =
        preloadInterstitial(activity, key, enabled, allowed)
    fun loadInterstitialAd(activity: Activity, key: String, enabled: Boolean, allowed: Boolean) =
        preloadInterstitial(activity, key, enabled, allowed)

    /**
     * Posts a new AdTimeoutRunnable on each call, so removeCallbacks on loadTimeout or showTimeout
     * never cancels it.
     */
    fun scheduleRetry() {
        handler.postDelayed(AdTimeoutRunnable(this, 0), 1000L)
    }

    fun tryShowOrLoad(
        adIdString: String,
        activity: Activity,
        enabled: Boolean,
        callback: AdCallback
    ) {
        listener = callback
        // Seven conditions must hold: consent allows requests, no ad-free purchase, the caller's
        // flag, a network connection, ads not disabled in AdConfig, and neither a lock nor a show
        // in progress in AdState. Any failure closes at once without loading.
        val ready = googleMobileAdsConsentManager.consentInformation.canRequestAds()
                && !mMyPref.hasPurchasedAds()
                && enabled
                && internetController.isOnline()
                && !AdConfig.isDisabled
                && !AdState.isLocked
                && !AdState.isShowing
        if (!ready) {
            callback.onAdClosed()
            return
        }
        // A held ad leads to the dialog plus a mode-6 DelayedShowRunnable posted 1 s later;
        // nothing is loaded.
        if (interstitialAd != null) {
            showLoadingDialog(activity)
            val delayed = DelayedShowRunnable(this, activity, 6)
            handler.postDelayed(delayed, 1000L)
        } else {
            // Forcing canLoad to true lets this foreground load start even while a background
            // preload is in flight.
            canLoad = true
            interstitialAd = null
            loadInterstitial(activity, adIdString)
        }
    }

    /**
     * Foreground load: it shows the dialog, arms loadTimeout for 6 s and uses mode 0, whose
     * success path shows the ad at once if isLoading is still true.
     */
    fun loadInterstitial(activity: Activity, idTypeName: String) {
        try {
            if (mMyPref.hasPurchasedAds() || !internetController.isOnline()) {
                canLoad = true
                loadingDialog?.dismiss()
                listener?.onAdClosed()
                return
            }
            // Returns without any callback if an ad is already held or a load is in flight.
            if (interstitialAd != null || !canLoad) return
            canLoad = false
            isLoading = true
            handler.postDelayed(loadTimeout, 6000L)
            showLoadingDialog(activity)
            InterstitialAd.load(
                activity,
                AbstractEncoder.getInterstitialId(activity, idTypeName),
                AdRequest.Builder().build(),
                InterstitialLoadCallback(this, activity, 0)
            )
        } catch (ignored: Exception) {
            // If the exception came before isLoading was set, the listener hears nothing. Once it
            // was set, the dialog, the timeout and the listener are all wound down.
            canLoad = true
            if (isLoading) {
                loadingDialog?.dismiss()
                try {
                    isLoading = false
                    handler.removeCallbacks(loadTimeout)
                } catch (e: Exception) {
                }
                listener?.onAdClosed()
            }
        }
    }

    /**
     * Background load: no dialog, no timeout and no listener call. Mode 1 only stores the result
     * in interstitialAd for a later show.
     */
    fun preloadInterstitial(
        activity: Activity,
        idTypeName: String,
        enabled: Boolean,
        allowed: Boolean
    ) {
        try {
            if (mMyPref.hasPurchasedAds()
                || AdConfig.isDisabled
                || !enabled
                || !allowed
                || !internetController.isOnline()
            ) {
                canLoad = true
                return
            }
            if (interstitialAd != null || !canLoad) return
            canLoad = false
            InterstitialAd.load(
                activity,
                AbstractEncoder.getInterstitialId(activity, idTypeName),
                AdRequest.Builder().build(),
                InterstitialLoadCallback(this, activity, 1)
            )
        } catch (e: Exception) {
            canLoad = true
        }
    }

    fun cancelShowTimeout() {
        try {
            showOnLoad = false
            handler.removeCallbacks(showTimeout)
        } catch (ignored: Exception) {
        }
    }

    fun showLoadingDialog(activity: Activity) {
        // Dismissing the previous dialog first means a second call does not leave the first one
        // open.
        loadingDialog?.dismiss()
        loadingDialog = null
        val local = DialogRateAppBinding(activity)
        loadingDialog = local
        local.show(activity)
    }

    /**
     * Frequency-capped show: a counter in AdConfig decides whether this call shows an ad or closes
     * at once.
     */
    fun handleAdInterval(
        idTypeName: String,
        activity: Activity,
        enabled: Boolean,
        callback: AdCallback
    ) {
        listener = callback
        val ready = googleMobileAdsConsentManager.consentInformation.canRequestAds()
                && !mMyPref.hasPurchasedAds()
                && enabled
                && internetController.isOnline()
                && !AdConfig.isDisabled
                && !AdState.isLocked
                && !AdState.isShowing
        if (!ready) {
            // A failed gate still counts, so skipped chances move the counter toward the next
            // show.
            AdConfig.adCounter++
            callback.onAdClosed()
            return
        }
        // Example in interval mode, with adInterval 3 and the counter at 0: the first three calls
        // raise it to 1, 2 and 3 and close. The fourth finds 3 >= 3, resets to 0 and shows, giving
        // one show per four calls.
        if (AdConfig.isIntervalMode) {
            if (AdConfig.adCounter >= AdConfig.adInterval) {
                AdConfig.adCounter = 0
                if (interstitialAd != null) {
                    showLoadingDialog(activity)
                    handler.postDelayed(DelayedShowRunnable(this, activity, 3), 1000L)
                } else if (!canLoad) {
                    listener?.onAdClosed()
                } else {
                    loadInterstitial(activity, idTypeName)
                }
            } else {
                AdConfig.adCounter++
                listener?.onAdClosed()
            }
        } else {
            // The second-stage interval applies until it has been used once
            val threshold = if (AdConfig.hasSecondStage && !AdConfig.secondStageUsed) {
                AdConfig.secondStageInterval
            } else {
                AdConfig.adInterval
            }
            // Example with secondStageInterval 2, adInterval 3 and the counter at 0: calls 1 and 2
            // raise it to 1 and 2, and call 3 shows and resets it to 1. Calls 4 and 5 then raise
            // it to 2 and 3, and call 6 shows.
            if (AdConfig.adCounter >= threshold) {
                AdConfig.adCounter = 1
                AdConfig.secondStageUsed = true
                if (interstitialAd != null) {
                    showLoadingDialog(activity)
                    handler.postDelayed(DelayedShowRunnable(this, activity, 2), 1000L)
                } else if (!canLoad) {
                    listener?.onAdClosed()
                } else {
                    loadInterstitial(activity, idTypeName)
                }
            } else {
                AdConfig.adCounter++
                listener?.onAdClosed()
            }
        }
    }

    /**
     * Show-only variant: it uses a held interstitial if there is one and never starts a load.
     * Without one it closes at once.
     */
    fun tryShowInterstitial(
        featureKey: String,
        activity: Activity,
        isEnabled: Boolean,
        callback: AdCallback
    ) {
        listener = callback
        val ready = googleMobileAdsConsentManager.consentInformation.canRequestAds()
                && !mMyPref.hasPurchasedAds()
                && isEnabled
                && internetController.isOnline()
                && !AdConfig.isDisabled
                && !AdState.isLocked
                && !AdState.isShowing
        if (!ready) {
            callback.onAdClosed()
            return
        }
        if (interstitialAd != null) {
            showLoadingDialog(activity)
            val delayed = DelayedShowRunnable(this, activity, 4)
            handler.postDelayed(delayed, 1000L)
        } else {
            canLoad = true
            interstitialAd = null
            callback.onAdClosed()
        }
    }

    /**
     * Attaches the mode-0 content callback before showing, so dismissal, failure and showing are
     * all reported through FullScreenContentListener.
     */
    fun showInterstitial(activity: Activity) {
        val local = interstitialAd
        if (Build.VERSION.SDK_INT >= 35 && local != null) {
            local.setImmersiveMode(true)
        }
        loadingDialog?.dismiss()
        interstitialAd?.setFullScreenContentCallback(FullScreenContentListener(this, 0))
        try {
            val ad = interstitialAd
            // If a lock or show flag is set, or no ad is held, the listener is closed instead of
            // showing.
            if (ad != null && !AdState.isLocked && !AdState.isShowing) {
                ad.show(activity)
            } else {
                listener?.onAdClosed()
            }
        } catch (ignored: Exception) {
            listener?.onAdClosed()
        }
    }

    /**
     * Splash path: it proceeds if either ad kind is held, and needs the network only when neither
     * is held.
     */
    fun showAnyAd(enabled: Boolean, activity: Activity) {
        // Ending the wait first keeps a later load callback from entering this method again.
        if (showOnLoad) cancelShowTimeout()
        val ready = !blocked
                && !mMyPref.hasPurchasedAds()
                && enabled
                && (interstitialAd != null || appOpenAd != null || internetController.isOnline())
                && !AdState.isLocked
                && !AdState.isShowing
        if (!ready) {
            listener?.onAdClosed()
            return
        }
        if (interstitialAd != null || appOpenAd != null) {
            showLoadingDialog(activity)
            val delayed = DelayedShowRunnable(this, activity, 5)
            handler.postDelayed(delayed, 1000L)
        } else {
            val h = listener
            if (h != null) h.onAdClosed()
        }
    }

    /**
     * Mirrors showInterstitial for the app-open ad, using content callback mode 1.
     */
    fun showAppOpen(activity: Activity) {
        val local = appOpenAd
        if (local != null && Build.VERSION.SDK_INT >= 35) {
            local.setImmersiveMode(true)
        }
        loadingDialog?.dismiss()
        appOpenAd?.setFullScreenContentCallback(FullScreenContentListener(this, 1))
        try {
            val ad = appOpenAd
            if (ad != null && !AdState.isLocked && !AdState.isShowing) {
                ad.show(activity)
            } else {
                listener?.onAdClosed()
            }
        } catch (ignored: Exception) {
            listener?.onAdClosed()
        }
    }

}
