/*
 * Lets the user pick an app language from a searchable list, shows a native ad, and after Apply
 * saves the choice and moves on. Dependencies, including the list adapter seeded with the saved
 * language, are injected once through a context-available listener before onCreate binds the
 * views. filterLanguages fills the adapter from LanguageListProvider using the search text.
 * saveLanguageAndContinue writes the selected label and code to preferences. On the splash path it
 * picks onboarding, premium or main from launch-state flags. The back and apply paths may show an
 * interstitial whose callback continues the flow.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities

import app.ui.adapter.ItemTypes
import app.ui.adapter.ToolsAdapter
import app.executor.AdState
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.provider.AppComponent
import app.scan.ui.LoadingLayoutBinding
import callbacks.LanguageAdCallback
import com.bumptech.glide.f_2
import com.torteren.antivirus.clean.aztac.R
import config.AdConfig
import injection.InjectOnContextAvailable
import insets.InsetsListener
import kotlinx.coroutines.launch
import languages.LanguageListProvider
import app.ads2.NativeAdActivity
import navigation.LanguageBackCallback
import runnables.DelayedShowRunnable
import screens.ChangeListener
import screens.LanguageActivityInjector
import shared.ClickDispatcherHolder
import window.EdgeToEdgeHelper

class LanguageActivity : NativeAdActivity() {
    lateinit var binding: LoadingLayoutBinding
    /**
     * This is lateinit and is created in injectDependencies, so that must run before onCreate
     * assigns it to the RecyclerView.
     */
    lateinit var languageAdapter: ToolsAdapter
    lateinit var listProvider: LanguageListProvider
    /**
     * Read from the FromSplash extra in onCreate; it decides both the back behaviour and where
     * saveLanguageAndContinue goes.
     */
    var fromSplash = false
    /**
     * Guards injectDependencies, so the providers are read and the adapter is built only once.
     */
    var injected = false

    init {
        // Registered in init, so the listener is in place before creation begins.
        addOnContextAvailableListener(InjectOnContextAvailable(this, 6))
    }

    companion object {
        @JvmStatic
        fun filterLanguages(activity: LanguageActivity, query: String) {
            try {
                val all = activity.listProvider.languages()
                // A blank query, including one of spaces only, shows every language. Otherwise
                // names are matched by case-insensitive substring, so "en" keeps both "English"
                // and "French".
                val list = if (!query.isBlank()) all.filter { it.name.contains(query, true) } else all
                // toList hands the adapter a new list instance on every submission.
                activity.languageAdapter.submitList(list.toList())
            } catch (e: Exception) {
                // Any failure leaves the list empty rather than showing stale results.
                activity.languageAdapter.submitList(emptyList())
            }
        }

        @JvmStatic
        fun saveLanguageAndContinue(activity: LanguageActivity, openMain: Boolean) {
            val adapter = activity.languageAdapter
            // If reading the adapter's selection throws, empty strings are saved for both the name
            // and the code.
            val selected = try {
                Pair(adapter.localeLanguageLabel, adapter.localeLanguageCode)
            } catch (e: Exception) {
                Pair("", "")
            }
            activity.prefsStore.editor.putString("LOCALE_LANGUAGE_NAME", selected.first).apply()
            activity.prefsStore.editor.putString("LOCALE_LANGUAGE_CODE", selected.second).apply()
            // MainActivity is the default, and it is replaced only on the splash path when the
            // launch flow is enabled.
            var target: Class<*> = MainActivity::class.java
            if (activity.fromSplash) {
                if (activity.launchFlow().isEnabled()) {
                    val firstLaunch = activity.prefsStore.isFirstLaunch()
                    // Onboarding is checked before premium. For example, on a first launch with
                    // onboardingOnFirstLaunch false, premiumOnFirstLaunch true and no premium, the
                    // target is PremiumActivity. With both first-launch flags false it stays
                    // MainActivity.
                    if (firstLaunch && AdConfig.onboardingOnFirstLaunch ||
                        !activity.prefsStore.isFirstLaunch() && AdConfig.onboardingOnLaterLaunch
                    ) {
                        target = OnboardingActivity::class.java
                    } else if ((activity.prefsStore.isFirstLaunch() && AdConfig.premiumOnFirstLaunch ||
                                !activity.prefsStore.isFirstLaunch() && AdConfig.premiumOnLaterLaunch) &&
                        !activity.prefsStore.isPremium()
                    ) {
                        target = PremiumActivity::class.java
                    }
                }
                // CLEAR_TOP and the FromSplash extra are added only on this path, so the next
                // screen receives FromSplash as true.
                activity.startActivity(
                    Intent(activity, target)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("FromSplash", true)
                )
            } else if (openMain) {
                // Outside the splash path a screen is started only when openMain is true;
                // otherwise the activity just finishes.
                activity.startActivity(Intent(activity.hostActivity(), MainActivity::class.java))
            }
            // Finishing happens on every path, including when no activity was started.
            activity.finish()
        }
    }

    override fun handleBack() {
        // From splash, back takes the same interstitial path as apply, with false passed on to the
        // callback.
        if (fromSplash) {
            showInterstitialThenFinish(false)
            return
        }
        // Otherwise back defers to the ad manager's interval check under its own key, and
        // LanguageBackCallback handles what follows.
        adManager.handleAdInterval(
            "LANGUAGE_BACK_INTERSTITIAL_KEY",
            hostActivity(),
            AdConfig.languageBackInterstitialEnabled,
            LanguageBackCallback(this, 26)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = "LanguageActivity"
        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.enable(this)

        val view = layoutInflater.inflate(R.layout.activity_language, null, false)
        // missingId tracks each id before its lookup, so the final exception names the first
        // missing view.
        var missingId = R.id.btn_apply
        val button = f_2.i(R.id.btn_apply, view) as AppCompatButton?
        if (button != null) {
            missingId = R.id.img_search
            if ((f_2.i(R.id.img_search, view) as ImageView?) != null) {
                missingId = R.id.ly_search
                // img_search, ly_search and title are only checked for presence and are not kept
                // in the binding.
                if ((f_2.i(R.id.ly_search, view) as LinearLayout?) != null) {
                    val layout = view as ConstraintLayout
                    missingId = R.id.native_container
                    val nativeContainer = f_2.i(R.id.native_container, view) as LinearLayout?
                    if (nativeContainer != null) {
                        missingId = R.id.progressLoading
                        val progress = f_2.i(R.id.progressLoading, view) as ProgressBar?
                        if (progress != null) {
                            missingId = R.id.rec_languages
                            val recycler = f_2.i(R.id.rec_languages, view) as RecyclerView?
                            if (recycler != null) {
                                missingId = R.id.search_language_edt
                                val searchInput = f_2.i(R.id.search_language_edt, view) as AppCompatEditText?
                                if (searchInput != null) {
                                    missingId = R.id.title
                                    if ((f_2.i(R.id.title, view) as TextView?) != null) {
                                        binding = LoadingLayoutBinding(layout, button, nativeContainer, progress, recycler, searchInput)
                                        setContentView(layout)

                                        // Apply window insets
                                        ViewCompat.setOnApplyWindowInsetsListener(binding.root as ConstraintLayout, InsetsListener(26))

                                        // Read before the ad load and list filling below, both of
                                        // which depend on fromSplash.
                                        fromSplash = intent.getBooleanExtra("FromSplash", false)

                                        // Native ad
                                        val nativeType = AdConfig.languageNativeType
                                        val nativeEnabled = AdConfig.languageNativeEnabled
                                        // The native ad loads into the binding's native container
                                        // under LOCALIZE_NATIVE_ID and is governed by the language
                                        // type and enabled flags.
                                        loadNativeAd(
                                            nativeType,
                                            "LOCALIZE_NATIVE_ID",
                                            nativeEnabled,
                                            binding.spaceNative as LinearLayout
                                        )

                                        // Initialize components
                                        val currentBinding = binding
                                        // This assignment throws if injectDependencies has not yet
                                        // created languageAdapter.
                                        recycler.adapter = languageAdapter
                                        if (fromSplash) {
                                            // lifecycleScope uses the immediate main dispatcher
                                            // and filterLanguages never suspends, so these
                                            // launches run at once and in order. On the splash
                                            // path the list is first filled unfiltered and then
                                            // refiltered by the current search text.
                                            lifecycleScope.launch {
                                                filterLanguages(this@LanguageActivity, "")
                                            }
                                        }
                                        lifecycleScope.launch {
                                            filterLanguages(
                                                this@LanguageActivity,
                                                (currentBinding.searchLanguageEdt as AppCompatEditText).text.toString()
                                            )
                                        }
                                        (currentBinding.searchLanguageEdt as AppCompatEditText)
                                            .addTextChangedListener(ChangeListener(currentBinding, this))

                                        (currentBinding.btnApply as AppCompatButton)
                                            .setOnClickListener(ClickDispatcherHolder(this, 11))
                                        // Returning skips the missing-view exception below.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun injectDependencies() {
        if (injected) return
        injected = true

        // The generated component is cast to LanguageActivityInjector and then to AppComponent,
        // and its singletonComponent supplies every provider used below.
        val component = generatedComponent() as LanguageActivityInjector as AppComponent
        val singleton = component.singletonComponent

        this.configRepository = singleton.configRepositoryProvider.get()
        this.prefsStore = singleton.prefsStoreProvider.get()
        this.notificationHolder = singleton.notificationHolderProvider.get()
        this.billingManager = singleton.billingManagerProvider.get()
        singleton.subscriptionPurchaseHandlerProvider.get()
        singleton.splashAdListenerProvider.get()
        this.adManager = singleton.adManagerProvider.get()
        this.nativeAdLoader = singleton.nativeAdLoaderProvider.get()
        this.consentHelper = singleton.consentHelperProvider.get()
        this.networkChecker = singleton.networkCheckerProvider.get()
        this.networkSettingsHolder = singleton.networkSettingsHolderProvider.get()

        val store = singleton.prefsStoreProvider.get()
        // ToolsAdapter with runtime localeLanguageName
        languageAdapter = ToolsAdapter(ItemTypes.TYPE_LARGE).apply {
            localeLanguageLabel = ""
            localeLanguageCode = ""
            // The adapter starts with the saved language name and code, and the code falls back to
            // "en" when none has been stored.
            localeLanguageLabel = store.localeLanguageName()
            localeLanguageCode = store.prefs.getString("LOCALE_LANGUAGE_CODE", "en").toString()
        }

        val context: Context = component.singletonComponent.contextProvider.get()
        // The list provider is built from the context supplied by the singleton component rather
        // than from this activity.
        this.listProvider = LanguageListProvider(context)
    }

    fun showInterstitialThenFinish(isFromSplash: Boolean) {
        val manager = adManager
        val enabled = AdConfig.languageApplyInterstitialEnabled
        val callback = LanguageAdCallback(this, isFromSplash)

        // Any loading dialog still showing is hidden before a new attempt.
        if (manager.isLoadingDialogShown) {
            manager.hideLoadingDialog()
        }
        // The callback is installed before the checks, so the shown-ad path and both skip paths
        // all end in the same LanguageAdCallback.
        manager.adCallback = callback

        // An ad is tried only when no show is in progress and hasPurchasedAds is false. The flag
        // must also be on, an ad must be loaded or the network online, and no interstitial or
        // app-open ad may be visible.
        if (!manager.showInProgress && !manager.billing.hasPurchasedAds() && enabled &&
            (manager.interstitialAd != null || manager.network.isOnline()) &&
            !AdState.isInterstitialShowing && !AdState.isAppOpenShowing
        ) {
            // With a loaded ad, a loading dialog appears and the show runs 1000 ms later from the
            // manager's handler.
            if (manager.interstitialAd != null) {
                manager.showLoadingDialog(this)
                manager.handler.postDelayed(DelayedShowRunnable(3, manager, this), 1000L)
                return
            }
            // When online but with no loaded ad, the flow continues at once through onAdClosed, as
            // if an ad had closed.
            manager.adCallback?.onAdClosed()
        } else {
            // When any condition fails, onAdClosed likewise continues the flow immediately.
            manager.adCallback?.onAdClosed()
        }
    }
}
