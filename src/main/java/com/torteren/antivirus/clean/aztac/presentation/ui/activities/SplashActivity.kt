/*
 * Shows a splash screen whose circular progress and percentage label rise from 0 to 100 over 14
 * seconds, while it gathers ad consent, loads remote config and a splash ad, and syncs
 * subscription status in the background. onCreate builds the binding and decides when startLoading
 * runs: at once for ad-free buyers or offline users, otherwise after consent allows ad requests.
 * startLoading runs once, starts the animator, attaches a listener to the injected ad manager, and
 * then either loads an app-open or interstitial ad or tells the manager to finish. onPause and
 * onResume pause and resume the animator and adjust the manager's isBlocked and timeout flags.
 * Once completeProgress marks the splash finished, those handlers stop acting.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities

import app.fragment.effects.ActivityBinding
import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.tasks.ContextListener
import c.EdgeToEdgeHelper
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.core.utils.CircularProgressView
import consent.ConsentHelper
import app.ads.support.AdUnits
import app.base.GenericListener
import ads.AdManager
import ads.AppOpenLoadCallback
import ads.InterstitialLoadCallback
import app.ads2.NativeAdLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.provider.ActivityComponent
import app.provider.ActivityContext
import app.billing.ActivityUtils
import app.billing.BillingManager
import app.billing.NetworkChecker
import app.billing.NetworkSettingsHolder
import app.billing.PrefsStore
import androidx.core.view.SoftwareKeyboardControllerCompat
import app.premium.ActivityTask
import app.premium.InsetsListener
import app.premium.SplashActivityInjector
import app.dispatch2.ViewCompatHelper
import app.dispatch2.WindowInsetsControllerApi26
import app.dispatch2.WindowInsetsControllerApi30
import app.dispatch2.WindowInsetsControllerApi35
import u8.AdConfig
import uh.ConfigRepository
import ui.notification.NotificationHolder

class SplashActivity : ActivityContext() {

    // Injects dependencies once the context becomes available
    init {
        addOnContextAvailableListener(ContextListener(this, 9))
    }

    /**
     * Assigned in onCreate. Later code casts primaryView to CircularProgressView and secondaryView
     * to TextView, so reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBinding
    private var valueAnimator: ValueAnimator? = null
    /**
     * Set only by completeProgress. onResume checks it so that an animator that already reached
     * 100 is not resumed.
     */
    var isProgressFull: Boolean = false
    /**
     * Lets startLoading's body run at most once, even though the direct branches and the consent
     * callback all call it.
     */
    private var isStarted = false
    /**
     * Set by completeProgress. The update listener checks it so completion runs once, and
     * onPause/onResume skip all their work once it is true.
     */
    private var isSplashFinished = false
    var isPaused = false
    /**
     * Makes injectDependencies idempotent, so a second call leaves the already-resolved fields
     * untouched.
     */
    private var isInjected = false
    /**
     * Upper bound for both the animator's range and the clamp in its update listener.
     */
    private val maxProgress = 100f


    /**
     * True only after startLoading has built the animator and configured the ad manager. Until
     * then onPause, onResume and onDestroy leave the manager alone.
     */
    private var isAnimatorStarted = false

    /**
     * Filled from launch intent extras in onCreate. featureKey falls back to "" when the extra is
     * absent.
     */
    var fromFeaturesReminder = false
    var featureKey: String = ""

    /** Set once the splash may move on (its ad step reports ready). */
    var canProceed = false

    override fun onLayoutReady() {

    }

    override fun injectDependencies() {
        if (!isInjected) {
            isInjected = true
            // The component must be both a SplashActivityInjector and an ActivityComponent,
            // otherwise the casts throw ClassCastException. Each resolved value goes into a field
            // that the requireX accessors read later.
            val appComponent = ((provideComponent() as SplashActivityInjector) as ActivityComponent).appComponent
            configRepository = appComponent.configRepositoryProvider.get() as ConfigRepository
            prefs = appComponent.prefsStoreProvider.get() as PrefsStore
            notificationHolder = appComponent.notificationHolderProvider.get() as NotificationHolder
            billingManager = appComponent.billingManagerProvider.get() as BillingManager
            // These two providers are fetched but their results are not stored.
            appComponent.subscriptionPurchaseHandlerProvider.get()
            appComponent.splashAdListenerProvider.get()
            adManager = appComponent.adManagerProvider.get() as AdManager
            nativeLoader = appComponent.nativeAdLoaderProvider.get() as NativeAdLoader
            consentHelper = appComponent.consentHelperProvider.get() as ConsentHelper
            networkChecker = appComponent.networkCheckerProvider.get() as NetworkChecker
            networkSettings = appComponent.networkSettingsHolderProvider.get() as NetworkSettingsHolder
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the value is already set while the base class's
        // onCreate runs.
        screenName = "SplashActivity"
        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.enable(this)
        // Inflated without a parent, so setContentView supplies the layout parameters later.
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // Updated before each lookup so that, if a view is missing, the exception below names it.
        // For example, a null circularProgressView leaves missingId as R.id.circularProgressView.
        var missingId = R.id.anim_full_splash
        val animFullSplash: LottieAnimationView? = com.bumptech.glide.f_2.i(R.id.anim_full_splash, view)
        if (animFullSplash != null) {
            missingId = R.id.circularProgressView
            val progressView: CircularProgressView? = com.bumptech.glide.f_2.i(R.id.circularProgressView, view)
            if (progressView != null) {
                // The layout's root must be a ConstraintLayout, or this cast throws.
                val root = view as ConstraintLayout
                val txtProgress: TextView? = com.bumptech.glide.f_2.i(R.id.txt_progress, view)
                if (txtProgress != null) {
                    binding = ActivityBinding(root, progressView, txtProgress, 4)
                    setContentView(root)

                    ViewCompatHelper.setOnApplyWindowInsetsListener(binding.root as ConstraintLayout, InsetsListener(4))

                    // Set appearance of system bar icons
                    val activity = requireActivity()
                    // Exceptions are swallowed so that styling the system bars cannot stop the
                    // rest of onCreate.
                    try {
                        val window = activity.window
                        val decorView = window.decorView
                        val keyboardController = SoftwareKeyboardControllerCompat(decorView)
                        val sdkInt = Build.VERSION.SDK_INT
                        // The controller is chosen by SDK level: 35 and up, 30–34, 26–29, and
                        // below 26, which reuses the Api30 class with a last argument of 0.
                        val insetsController: com.bumptech.glide.e_2 = if (sdkInt >= 35) {
                            WindowInsetsControllerApi35(window, keyboardController, 1)
                        } else if (sdkInt >= 30) {
                            WindowInsetsControllerApi30(window, keyboardController, 1)
                        } else if (sdkInt >= 26) {
                            WindowInsetsControllerApi26(window, keyboardController, 0)
                        } else {
                            WindowInsetsControllerApi30(window, keyboardController, 0)
                        }
                        insetsController.z(false)
                        insetsController.y(true)
                    } catch (e: Exception) {
                    }

                    lifecycleScope.launch {

                    }

                    // The task is only posted when a network connection is reported.
                    if (requireNetworkChecker().isOnline()) {
                        com.bumptech.glide.c_2.z(ActivityTask(this, 1))
                    }

                    requireConfigRepository().load()

                    // 🔹 Check if opened from Features Reminder Notification
                    fromFeaturesReminder = intent.getBooleanExtra("From_Features_Reminder_Notification", false)
                    featureKey = intent.getStringExtra("Feature_Key") ?: ""

                    // Every branch reaches startLoading: buyers and offline users right away,
                    // online users once consent allows requests. The consent callback calls
                    // startLoading whatever error it receives.
                    if (requirePrefs().hasPurchasedAds()) {
                        startLoading()
                    } else if (requireNetworkChecker().isOnline()) {
                        if (requireConsentHelper().consentInformation.canRequestAds()) {
                            startLoading()
                        } else {
                            requireConsentHelper().requestConsent(this) { error ->
                                startLoading()
                            }
                        }
                    } else {
                        startLoading()
                    }
                    // Runs on a new IO scope that is not tied to this activity's lifecycle, in
                    // parallel with the splash animation.
                    CoroutineScope(Dispatchers.IO).launch {
                        syncSubscriptionStatus()
                    }
                    // Returning here skips the missing-view exception below, which only runs when
                    // a lookup returned null.
                    return
                }
                missingId = R.id.txt_progress
            }
        }
        // Converts the numeric ID into its resource name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }



    private fun startLoading() {
        if (isStarted)
            return
        isStarted = true

        // ✅ Preload ads IMMEDIATELY
        if (!requirePrefs().hasPurchasedAds() && requireConsentHelper().consentInformation.canRequestAds()) {
            // Preloading only happens without an ad-free purchase and when consent allows
            // requests. A failure is ignored so the animation still starts.
            try {
                preloadAds()
            } catch (e: Exception) {

            }
        }


        // 🔹 Animate progress from 0 → 100 over 14 seconds
        valueAnimator = ValueAnimator.ofFloat(0f, maxProgress).apply {
            // Uses the default accelerate-decelerate interpolation, so progress is not linear in
            // time. At 7 s the value is 50, with slower movement near 0 and 100.
            duration = 14_000
            // Values are truncated for display, so 99.7 shows as 99%. Only the final frame, at
            // exactly 100, triggers completeProgress.
            addUpdateListener { animation ->
                val value = (animation.animatedValue as Float)
                    .coerceAtMost(maxProgress)  // don't exceed 100

                (binding.primaryView as CircularProgressView).setProgress(value.toInt())
                (binding.secondaryView as TextView).text = "${value.toInt()}%"

                if (value >= maxProgress && !isSplashFinished) {
                    // Progress animation finished

                    completeProgress()
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {

                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
        isAnimatorStarted = true

        val adManager = requireAdManager()
        val adsEnabled = AdConfig.adsEnabled
        adManager.adListener = GenericListener(this, 3)
        // A splash ad is attempted only when consent allows, ads are enabled, the device is
        // online, there is no ad-free purchase and splash ads are not disabled. Otherwise the
        // manager is told to finish loading immediately.
        if (adManager.consentHelper.consentInformation.canRequestAds() && adsEnabled &&
            adManager.networkChecker.isOnline() && !adManager.prefs.hasPurchasedAds() && !AdConfig.splashAdDisabled
        ) {
            // Clears state left by an earlier attempt so a new timeout can be scheduled.
            adManager.isBlocked = false
            adManager.isTimeoutScheduled = false
            // The config flag decides between an app-open ad and an interstitial for the splash.
            if (AdConfig.splashAppOpenEnabled) {
                try {
                    if (!adManager.prefs.hasPurchasedAds() && adManager.networkChecker.isOnline() &&
                        adManager.consentHelper.consentInformation.canRequestAds()
                    ) {
                        // A cached ad is reported and shown immediately. Otherwise canLoad is
                        // cleared before loading, so a second call cannot start a parallel
                        // request. If there is no ad and canLoad is false, this branch does
                        // nothing.
                        if (adManager.appOpenAd != null) {
                            adManager.adListener?.onAdLoaded()
                            adManager.showAnyAd(true, this)
                        } else if (adManager.canLoad) {
                            adManager.canLoad = false
                            // Give up on the splash ad if it has not loaded within 13 seconds
                            if (!adManager.isTimeoutScheduled) {
                                adManager.isTimeoutScheduled = true
                                adManager.handler.postDelayed(adManager.timeoutRunnable, 13000L)
                            }
                            // The callback receives the manager and this activity, and handles the
                            // load result.
                            AppOpenAd.load(
                                this, getString(R.string.open_ad_splash),
                                AdRequest.Builder().build(), AppOpenLoadCallback(adManager, this)
                            )
                        }
                    } else {
                        // If a condition changed since the outer check, or loading throws, the
                        // listener is still notified and loading finishes, so the splash is never
                        // left waiting.
                        adManager.adListener?.onAdLoaded()
                        adManager.finishLoading()
                    }
                } catch (e: Exception) {
                    adManager.adListener?.onAdLoaded()
                    adManager.finishLoading()
                }
            } else {
                try {
                    // Consent is not retested here, since the outer condition already required it.
                    if (!adManager.prefs.hasPurchasedAds() && adManager.networkChecker.isOnline()) {
                        if (adManager.interstitialAd != null) {
                            adManager.adListener?.onAdLoaded()
                            adManager.showAnyAd(true, this)
                        } else if (adManager.canLoad) {
                            adManager.canLoad = false
                            // Give up on the splash ad if it has not loaded within 13 seconds
                            if (!adManager.isTimeoutScheduled) {
                                adManager.isTimeoutScheduled = true
                                adManager.handler.postDelayed(adManager.timeoutRunnable, 13000L)
                            }
                            // The ad unit ID is looked up by key rather than read from a string
                            // resource.
                            InterstitialAd.load(
                                this, AdUnits.getAdUnitId(this, "SPLASH_INTERSTITIAL_KEY"),
                                AdRequest.Builder().build(), InterstitialLoadCallback(adManager, this, 2)
                            )
                        }
                    } else {
                        adManager.adListener?.onAdLoaded()
                        adManager.finishLoading()
                    }
                } catch (e: Exception) {
                    adManager.adListener?.onAdLoaded()
                    adManager.finishLoading()
                }
            }
        } else {
            adManager.finishLoading()
        }


        // First launches and later launches use separate config flags to decide whether the
        // localize native ad loads.
        val shouldLocalize = if (requirePrefs().isFirstTimeOpen()) AdConfig.localizeIfFirstTime else AdConfig.localizeOtherwise
        if (AdConfig.nativeLocalize && !AdConfig.nativeBlocked && shouldLocalize) {
            try {
                val nativeLoader = requireNativeLoader()
                val activity = requireActivity()
                val localizeFlag = AdConfig.localizeFlag
                // The listener is cleared before loading, so no callback from this load reaches a
                // listener.
                nativeLoader.setListener(null)
                nativeLoader.load("LOCALIZE_NATIVE_ID", activity, localizeFlag)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Called from the update listener on the animator's final frame. The animator is paused rather
     * than cancelled, and the flag set first blocks any repeat call.
     */
    fun completeProgress() {
        isSplashFinished = true


        valueAnimator?.let {
            if (it.isRunning) it.pause()
        }
        // After this, onResume will not resume the animator.
        isProgressFull = true

        // ✅ Force progress to exactly 100 so it looks nicely complete
        (binding.primaryView as CircularProgressView).setProgress(100)
        (binding.secondaryView as TextView).text = "100%"




    }

    companion object {
        const val MODE_DEFAULT = 0

    }

    /**
     * The show timeout is only cancelled if startLoading actually ran, since before that the
     * manager was not set up by this screen.
     */
    override fun onDestroy() {
        if (isAnimatorStarted)
            requireAdManager().cancelShowTimeout()


        super.onDestroy()
    }

    /**
     * While the splash is unfinished, leaving the screen blocks the manager, cancels its show
     * timeout and freezes the progress. onResume reads the block to decide what to do next.
     */
    override fun onPause() {
        super.onPause()
        try {
            if (isAnimatorStarted) {
                if (!isSplashFinished) {
                    val isReturningFromAd = ActivityUtils.isLoading
                    requireAdManager().apply {
                        isBlocked = true
                        cancelShowTimeout()
                    }
                    valueAnimator?.let {
                        if (it.isRunning) it.pause()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Progress resumes only if it has not already reached 100. Exceptions from this handling are
     * printed and do not crash the activity.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (isAnimatorStarted) {
                if (!isSplashFinished) {
                    val isReturningFromAd = ActivityUtils.isLoading
                    if (!isProgressFull) {
                        valueAnimator?.let {
                            if (it.isPaused) it.resume()
                        }
                    }

                    val adManager = requireAdManager()
                    val adsEnabled = AdConfig.adsEnabled
                    // A splash ad is retried after 1 s only if the pause blocked the manager,
                    // resume retries are allowed and no timeout is pending. If the pause blocked
                    // the manager otherwise, the pending timeout is cancelled and loading is
                    // finished at once.
                    if (adManager.isBlocked && !AdConfig.resumeBlocked) {
                        adManager.isBlocked = false
                        if (!adManager.isTimeoutScheduled) {
                            // The posted runnable is built from the manager, this activity and the
                            // current adsEnabled value. It runs 1000 ms after resume.
                            adManager.handler.postDelayed(com.applovin.impl.j9_2(adManager, this, adsEnabled), 1000L)
                        } else {
                            adManager.cancelShowTimeout()
                            adManager.finishLoading()
                            return
                        }

                    } else if (adManager.isBlocked) {
                        adManager.cancelShowTimeout()
                        adManager.finishLoading()
                        return
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


}
