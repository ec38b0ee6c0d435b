/*
 * Shows a device info screen whose work starts from a runnable posted 50 ms after the layout is
 * set, and opens a detail screen for a chosen entry of deviceInfoList. A countdown animator is
 * paused on pause and on back, and resumed only while the scan is unfinished. Back goes either to
 * an interval-based back interstitial or through runAfterScanInterstitial, whose flag lets the
 * scanning ad be requested at most once. Dependencies come from the singleton component when a
 * context becomes available, guarded by isInitialized.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.device_info

import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ads2.NativeAdActivity
import app.base.GenericListener
import app.billing.PrefsStore
import com.torteren.antivirus.clean.aztac.data.models.DeviceInfoModel
import com.torteren.antivirus.clean.aztac.databinding.ActivityDeviceInfoBinding
import app.provider.AppComponent
import ui.deviceinfo.DeviceInfoRunnable
import java.util.Locale
import kotlinx.coroutines.Job
import app.premium.MultiActionHandler
import remoteconfig.AdConfig
import tracking.FeatureUsageTracker
import app.lock.viewmodel.DeviceInfoViewModel
import app.work.DeferredTask

class DeviceInfoActivity : NativeAdActivity() {
    /**
     * Chooses the back-press path and blocks onResume from restarting the timer once true.
     */
    var isScanFinished = false
    /**
     * Every use is null-safe, so pause and resume do nothing until an animator is assigned.
     */
    var countdownTimer: ValueAnimator? = null
    val viewModel: DeviceInfoViewModel by viewModels()
    /**
     * Read by index in openSpecs, so an index past the list end throws IndexOutOfBoundsException.
     */
    var deviceInfoList: List<DeviceInfoModel?> = listOf()
    /**
     * Once true, runAfterScanInterstitial calls its callback directly with no ad request.
     */
    var isScanInterstitialDone = false
    var lifecycleScanJob: Job? = null // Stored only to cancel appropriately

    lateinit var sharedPreferences: PrefsStore
    /**
     * Makes repeat context-available callbacks return early instead of fetching providers again.
     */
    var isInitialized = false

    companion object {
        const val DEFAULT_ID = 0
    }

    init {
        // Dependencies are injected once a context is attached
        addOnContextAvailableListener { injectDependencies() }
    }

    override fun injectDependencies() {
        if (isInitialized) return

        isInitialized = true

        // The cast throws ClassCastException if the generated component is not an AppComponent.
        val app = generatedComponent() as AppComponent
        val pro = app.singletonComponent

        configRepository = pro.configRepositoryProvider.get()
        prefsStore = pro.prefsStoreProvider.get()
        notificationHolder = pro.notificationHolderProvider.get()
        billingManager = pro.billingManagerProvider.get()
        pro.purchaseHandlerProvider.get()
        pro.splashAdListenerProvider.get()
        adManager = pro.adManagerProvider.get()
        nativeAdLoader = pro.nativeAdLoaderProvider.get()
        consentHelper = pro.consentHelperProvider.get()
        networkChecker = pro.networkCheckerProvider.get()
        networkSettingsHolder = pro.networkSettingsHolderProvider.get()
        // Same provider as prefsStore; getLocalizedString reads this field, so it must not run
        // before injection.
        sharedPreferences = pro.prefsStoreProvider.get()
    }
    /**
     * Builds a copy of the current configuration with the saved language, falling back to "en", so
     * the activity's own resources keep their locale; for a stored "de" the string comes from the
     * German resources.
     */
    fun getLocalizedString(resId: Int): String {
        val lang = sharedPreferences.prefs.getString("LOCALE_LANGUAGE_CODE", "en").toString()
        val locale = Locale(lang)
        val config = resources.configuration
        val newConfig = Configuration(config)
        newConfig.setLocale(locale)
        return createConfigurationContext(newConfig).getString(resId)
    }

    override fun handleBackPressed() {
        // Pauses the animator rather than cancelling it, so its progress is kept.
        countdownTimer?.let {
            if (it.isRunning) it.pause()
        }
        lifecycleScanJob?.cancel(null)

        // For example, with the scan unfinished and the scanning interstitial enabled, the else
        // branch runs and the scanning ad is attempted before leaving.
        if (isScanFinished || !AdConfig.showDeviceInfoScanningInterstitial) {
            adManager.handleAdInterval(
                "DEVICE_INFO_BACK_INTERSTITIAL_KEY",
                activityContext,
                AdConfig.showDeviceInfoBackInterstitial,
                GenericListener(this@DeviceInfoActivity, 18)
            )
        } else {
            runAfterScanInterstitial(DeferredTask(this@DeviceInfoActivity, 23))
        }
    }

    lateinit var binding: ActivityDeviceInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = "DeviceInfoActivity"
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityDeviceInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge drawing puts content under the system bars, so their insets become padding;
        // the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.dataLayout) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        FeatureUsageTracker.markFeatureUsed(activityContext, "DEVICE_INFO_DONE")

        // Posting through the view delays the start 50 ms, until after the layout is attached.
        binding.dataLayout.postDelayed(DeviceInfoRunnable(this@DeviceInfoActivity, 0), 50L)
    }

    // AppCompatActivity methods
    public override fun onPause() {
        super.onPause()
        if (countdownTimer?.isRunning == true) {
            countdownTimer?.pause()
        }
    }

    public override fun onResume() {
        super.onResume()
        // A finished scan keeps the timer paused even if it was paused mid-run.
        if (!isScanFinished && countdownTimer?.isPaused == true) {
            countdownTimer?.resume()
        }
    }

    fun openSpecs(index: Int) {
        // The key "SpecsInfoList" must match the one DeviceSpecsInfoActivity reads with
        // getParcelableExtra.
        startActivity(Intent(activityContext, DeviceSpecsInfoActivity::class.java).putExtra("SpecsInfoList", deviceInfoList[index]))
    }



    /**
     * Helper method to run after scanning interstitial finishes.
     */
    fun runAfterScanInterstitial(onFinished: () -> Any?) {
        if (isScanInterstitialDone) {
            onFinished()
            return
        }

        // The flag is set before the ad request, so a re-entrant call takes the direct path above.
        isScanInterstitialDone = true
        adManager.tryShowOrLoad(
            "DEVICE_INFO_SCANNING_INTERSTITIAL_KEY",
            activityContext,
            AdConfig.showDeviceInfoScanningInterstitial,
            MultiActionHandler(onFinished, 16)
        )
    }
}
