/*
 * Shows a loading screen while a battery scan runs, then battery details, with interstitial ads on
 * the way out. onCreate fills the loader and launches three lifecycleScope coroutines: the scan
 * (kept in scanJob), the info load, and a delayed lambda. Back press pauses the animator, cancels
 * only the scan, then picks an ad path from skipAnimation and a config flag. skipAnimation also
 * decides whether onResume restarts the animator. interstitialShown makes the scanning
 * interstitial a one-time request.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.battery_info

import android.animation.ValueAnimator
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.c_2
import com.torteren.antivirus.clean.aztac.R
import app.scan.ui.ActivityBatteryInfoBinding
import config.AdConfig
import dagger.hilt.android.AndroidEntryPoint
import app.feature.FeatureStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ads2.NativeAdActivity
import app.coroutines.ActivityDelaySuspendLambda
import app.lock.viewmodel.BatteryInfoViewModel

@AndroidEntryPoint
class BatteryInfoActivity : NativeAdActivity() {

    // --- State --- //
    lateinit var binding: ActivityBatteryInfoBinding
    val viewModel: BatteryInfoViewModel by viewModels()
    /**
     * Starts null, and every use here goes through ?., so pause and resume do nothing until an
     * animator is assigned.
     */
    var batteryAnimator: ValueAnimator? = null
    /**
     * When true, back takes the back-interstitial path and onResume leaves the animator paused.
     */
    var skipAnimation = false
    /**
     * Set before the ad is requested, so any later runAfterInterstitial call skips the ad and runs
     * its action at once.
     */
    var interstitialShown = false

    // Scanning coroutine; cancelled on back press.
    var scanJob: Job? = null

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun handleBackPress()  {
        // Pausing, not cancelling, keeps the animation at its current point while an ad may be
        // shown.
        batteryAnimator?.takeIf { it.isRunning }?.pause()
        scanJob?.cancel()

        // Example: if skipAnimation is false and the scanning interstitial is enabled,
        // runAfterInterstitial is used. If skipAnimation is true or that flag is off, the back
        // interstitial is tried instead.
        when {
            !skipAnimation && AdConfig.batteryInfoScanningInterstitialEnabled -> runAfterInterstitial {
                finish()
            }

            else -> ads().tryShowInterstitial(
                featureKey = "BATTERY_INFO_BACK_INTERSTITIAL_KEY",
                activity = currentActivity(),
                isEnabled = AdConfig.batteryInfoBackInterstitialEnabled
            ) {
                finish()
            }
        }

    }

    /**
     * On the first call, finish or any other action runs from the tryShowOrLoad callback. On a
     * second back press it runs immediately because interstitialShown is already true.
     */
    fun runAfterInterstitial(action: () -> Any?) {
        if (interstitialShown) {
            action.invoke()
            return
        }
        interstitialShown = true
        ads().tryShowOrLoad(
            adIdString = "BATTERY_INFO_SCANNING_INTERSTITIAL_KEY",
            activity = currentActivity(),
            enabled = AdConfig.batteryInfoScanningInterstitialEnabled
        ) {
            action.invoke()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = "BatteryInfoActivity"
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityBatteryInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            v.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).top, 0, 0)
            insets
        }
        FeatureStore.markFeatureUsed(currentActivity(), featureKey = "BATTERY_INFO_DONE")

        // --- Loader & Scan --- //
        binding.loadingLayout.apply {
            title.text = ContextCompat.getString(currentActivity(), R.string.battery_info)
            message.text = ContextCompat.getString(currentActivity(), R.string.getting_battery_information)
            animation.setAnimation(R.raw.battery_info_anim)
            c_2.Q(footer)
            c_2.O(spinner)
        }
        val scope = lifecycleScope
        // Only the scan is stored in scanJob, so back cancels it while the info load keeps
        // running. lifecycleScope cancels all three when the activity is destroyed.
        scanJob = scope.launch { viewModel.scanBattery(currentActivity()) }
        scope.launch { viewModel.loadBatteryInfo() }
        // Once the read is done, the state collector starts the scanning animation.
        scope.launch(block = ActivityDelaySuspendLambda(this, null, 15) as suspend CoroutineScope.() -> Unit)

        binding.topBar.title.text = getString(R.string.battery_info)
        // --- Click Listeners --- //
        binding.topBar.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Like the top-bar button, this goes through onBackPressedDispatcher instead of calling
        // finish, so both buttons leave the same way the system back does.
        binding.btnGotIt.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    override fun onPause() {
        super.onPause()
        // Stops a running animation from advancing while the screen is not in the foreground.
        batteryAnimator?.takeIf { it.isRunning }?.pause()
    }

    override fun onResume() {
        super.onResume()
        if (!skipAnimation) {
            // isPaused limits this to an animator that onPause or handleBackPress paused, so one
            // that never started is left alone.
            batteryAnimator?.takeIf { it.isPaused }?.resume()
        }
    }
}
