package app.provider

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.serialization.ComponentImpl
import viewmodel.ViewModelFactory
import ads.AdManager
import app.ads2.NativeAdActivity
import app.ads2.NativeAdLoader
import app.billing.BillingManager
import app.billing.NetworkChecker
import app.billing.NetworkSettingsHolder
import app.billing.PrefsStore
import app.billing.SubscriptionPurchaseHandler
import components.ComponentProvider
import consent.ConsentHelper
import ui.notification.NotificationHolder
import uh.ConfigRepository
import util.Checks

/**
 * Base of every screen: the fields injected from the app graph, the screen's component, the back
 * handling and the native ad slot calls.
 */
abstract class ActivityContext : AppCompatActivity(), ComponentProvider {
    lateinit var configRepository: ConfigRepository
    lateinit var prefsStore: PrefsStore
    lateinit var notificationHolder: NotificationHolder
    lateinit var billingManager: BillingManager
    lateinit var subscriptionPurchaseHandler: SubscriptionPurchaseHandler
    lateinit var adManager: AdManager
    lateinit var nativeAdLoader: NativeAdLoader
    lateinit var consentHelper: ConsentHelper
    lateinit var networkChecker: NetworkChecker
    lateinit var networkSettingsHolder: NetworkSettingsHolder

    /** Name of the screen; screens set it before super.onCreate. */
    var screenName: String = ""
    var tag: String
        get() = screenName
        set(value) { screenName = value }

    @Volatile
    private var component: ActivityComponent? = null

    // Other names the screens use for the injected fields.
    var prefs: PrefsStore
        get() = prefsStore
        set(value) { prefsStore = value }
    var serviceHandler: NotificationHolder
        get() = notificationHolder
        set(value) { notificationHolder = value }
    var adsViewModel: AdManager
        get() = adManager
        set(value) { adManager = value }
    var adsHelper: AdManager
        get() = adManager
        set(value) { adManager = value }
    val interstitialManager: AdManager
        get() = adManager
    var nativeLoader: NativeAdLoader
        get() = nativeAdLoader
        set(value) { nativeAdLoader = value }
    var utilityHelper: ConsentHelper
        get() = consentHelper
        set(value) { consentHelper = value }
    var networkSettings: NetworkSettingsHolder
        get() = networkSettingsHolder
        set(value) { networkSettingsHolder = value }

    @get:JvmName("activityContextValue")
    val activityContext: ActivityContext
        get() = this
    val mActivity: ActivityContext
        get() = this

    /** This screen's graph, built once on the application's singleton graph. */
    override fun generatedComponent(): Any {
        component?.let { return it }
        synchronized(this) {
            component?.let { return it }
            val app = application
            Checks.checkState(app is rg.ComponentProvider,
                "Hilt Activity must be attached to an @HiltAndroidApp Application. Found: " + app.javaClass)
            return ActivityComponent(this, (app as rg.ComponentProvider).getComponent() as AppComponent)
                .also { component = it }
        }
    }

    fun provideComponent(): Any = generatedComponent()

    /** View models with constructor arguments come from this screen's graph; the others as usual. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (generatedComponent() as ComponentImpl).factorySource.provide()
            .let { (keys, builders) -> ViewModelFactory(keys, super.defaultViewModelProviderFactory, builders) }

    init {
        // Screens without an injector of their own (the premium and privacy screens) get the
        // shared fields from the app graph; screens with one set the same singletons again.
        addOnContextAvailableListener { if (!::prefsStore.isInitialized) injectShared() }
    }

    private fun injectShared() {
        val app = (generatedComponent() as ActivityComponent).appComponent
        configRepository = app.configRepositoryProvider.get()
        prefsStore = app.prefsStoreProvider.get()
        notificationHolder = app.notificationHolderProvider.get()
        billingManager = app.billingManagerProvider.get()
        subscriptionPurchaseHandler = app.subscriptionPurchaseHandlerProvider.get()
        adManager = app.adManagerProvider.get()
        nativeAdLoader = app.nativeAdLoaderProvider.get()
        consentHelper = app.consentHelperProvider.get()
        networkChecker = app.networkCheckerProvider.get()
        networkSettingsHolder = app.networkSettingsHolderProvider.get()
    }

    /** Fills the injected fields; screens override injectDependencies() or inject(). */
    open fun inject() = injectDependencies()

    open fun injectDependencies() {}

    fun currentActivity(): ActivityContext = this
    fun activityContext(): ActivityContext = this
    fun hostActivity(): ActivityContext = this
    fun getActivity(): ActivityContext = this

    fun adManager(): AdManager = adManager
    fun ads(): AdManager = adManager
    fun adsManager(): AdManager = adManager
    fun adsViewModel(): AdManager = adManager
    fun interstitialManager(): AdManager = adManager
    fun interstitialAds(): AdManager = adManager
    fun interstitialHelper(): AdManager = adManager
    fun requireAdManager(): AdManager = adManager
    fun nativeAdController(): NativeAdLoader = nativeAdLoader
    fun nativeAdLoader(): NativeAdLoader = nativeAdLoader
    fun requireNativeLoader(): NativeAdLoader = nativeAdLoader
    fun prefs(): PrefsStore = prefsStore
    fun preferences(): PrefsStore = prefsStore
    fun sharePreference(): PrefsStore = prefsStore
    fun introChecker(): PrefsStore = prefsStore
    fun requirePrefs(): PrefsStore = prefsStore
    fun billing(): BillingManager = billingManager
    fun requireConsentHelper(): ConsentHelper = consentHelper
    fun requireNetworkChecker(): NetworkChecker = networkChecker
    fun requireConfigRepository(): ConfigRepository = configRepository

    fun r(listener: OnContextAvailableListener) = addOnContextAvailableListener(listener)

    fun <I, O> t(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> =
        registerForActivityResult(contract, callback)

    fun u(): FragmentManager = supportFragmentManager

    fun getActivityContext(): ActivityContext = this
    fun context(): ActivityContext = this
    fun getHostActivity(): ActivityContext = this
    fun adHost(): android.app.Activity = this
    fun getPremiumHelper(): PrefsStore = prefsStore
    fun getConsentManager(): ConsentHelper = consentHelper
    fun getAdsSettings(): AdsSettings = AdsSettings

    /** The no-internet dialog's holder (E.2: networkSettings); its callback is the dialog shown. */
    val dialogUtils: NetworkSettingsHolder
        get() = networkSettingsHolder

    /** The screen's class name, as the connectivity watcher compares it. */
    val activityName: String
        get() = javaClass.simpleName

    /** The running connection-watch job, if any. */
    var connectionJob: kotlinx.coroutines.Job? = null
    fun getAppPreferences(): PrefsStore = prefsStore
    fun getAdLoader(): NativeAdLoader = nativeAdLoader
    @get:JvmName("activityRef")
    val activity: ActivityContext
        get() = this
    fun requireActivity(): ActivityContext = this
    fun adHelper(): AdManager = adManager
    fun navigateBack() = handleBackPress()

    /** Called by screens once their layout is set; nothing to do by default. */
    open fun onLayoutReady() {}

    /** The intro flow after the splash (language, onboarding, premium), under both names screens use. */
    val onboardingPrefs: IntroFlow
        get() = IntroFlow
    fun launchFlow(): IntroFlow = IntroFlow

    /** Asks Play for the purchases the user owns; the billing listener stores what it finds. */
    @Suppress("RedundantSuspendModifier")
    suspend fun syncSubscriptionStatus() {
        billingManager.connectBillingClient()
    }

    /** Splash: starts loading its interstitial early, unless the app-open ad is the splash ad. */
    fun preloadAds() {
        if (!ads.AdConfig.splashAppOpenEnabled) {
            adManager.preloadInterstitialAd(this, "SPLASH_INTERSTITIAL_KEY", ads.AdConfig.splashInterstitialEnable, true)
        }
    }

    /**
     * Puts a native ad of layout style adStyle and key placement into container. Only screens
     * with a native ad slot show one; elsewhere the container is hidden.
     */
    fun loadNativeAd(adStyle: Int, placement: String, enabled: Boolean, container: ViewGroup) {
        val slot = this as? NativeAdActivity
        if (slot == null) {
            container.visibility = View.GONE
            return
        }
        slot.bindAd(adStyle, placement, enabled, slotLayout(container))
    }

    fun showNativeAd(adStyle: Int, placement: String, enabled: Boolean, container: ViewGroup) =
        loadNativeAd(adStyle, placement, enabled, container)

    /** Like loadNativeAd, in the layout style the remote config gives ([remoteStatus], e.g. AdConfig's native layout id). */
    fun showNativeAdWithId(adRequestID: String, enable: Boolean, remoteStatus: Int, frameLayout: ViewGroup) {
        loadNativeAd(remoteStatus, adRequestID, enable, frameLayout)
    }

    /** The slot fills a LinearLayout; any other container gets one as its only child. */
    private fun slotLayout(container: ViewGroup): LinearLayout {
        if (container is LinearLayout) return container
        (container.getChildAt(0) as? LinearLayout)?.let { if (container.childCount == 1) return it }
        return LinearLayout(this).also {
            container.removeAllViews()
            container.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = handleBack()
        })
    }

    /** The on-screen back button: the same action as system back. */
    fun handleBackClick() = handleBack()

    // One back action under the names the screens override; each default passes on to the next.
    open fun handleBack() = handleBackPress()
    open fun handleBackPress() = handleBackPressed()
    open fun handleBackPressed() = onBackAction()
    open fun onBackAction() = onBack()
    open fun onBack() = closeScreen()
    open fun closeScreen() = finish()
}
