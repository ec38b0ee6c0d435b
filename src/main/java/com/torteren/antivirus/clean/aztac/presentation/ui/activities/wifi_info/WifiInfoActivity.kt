/*
 * Shows details of the current Wi-Fi connection once fine location permission is held. Each
 * onResume checks the permission: without it only the permission layout shows, and with it the
 * view model is asked to load when nothing has loaded yet or pendingSetup is set. The view model's
 * state is collected while the screen is started and drawn by render. For a loaded result, render
 * may first show an interstitial and then fill the fields through showInfo. The skipNextResume and
 * resultPending flags tie these paths together so the interstitial is shown once and the resume
 * after it does not reload.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.wifi_info

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import ads.AdConfig
import app.ads2.NativeAdActivity
import app.cache.CacheDelegate
import app.cleaner.model.WifiInfoModel
import app.ui.wifi.WifiInfoClickListener
import app.ui.wifi.WifiInfoViewModelSupplier
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.wifi_info.components.WifiInfoState
import databinding.LayoutWifiInfoBinding
import kotlinx.coroutines.launch
import models.WifiViewModel
import status.InfoStatus

/**
 * Wi-Fi info: after the location permission, shows the connected network's details, offers the
 * system Wi-Fi settings, and "finish" opens the result screen (From = WifiInfo).
 */
class WifiInfoActivity : NativeAdActivity() {

    companion object {
        const val defaultRequestCode = 0
    }

    lateinit var binding: LayoutWifiInfoBinding

    /**
     * Resolves the view model on first read of viewModel, which here happens in onResume or the
     * state collector, both after onCreate; the three suppliers give the store, factory and
     * creation extras in the order ViewModelLazy takes them.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModelLazy: Lazy<WifiViewModel> = ViewModelLazy(
        WifiViewModel::class,
        WifiInfoViewModelSupplier(this, 1) as () -> ViewModelStore,
        WifiInfoViewModelSupplier(this, 0) as () -> ViewModelProvider.Factory,
        WifiInfoViewModelSupplier(this, 2) as () -> CreationExtras
    )
    private val viewModel: WifiViewModel get() = viewModelLazy.value

    /** Set before the system Wi-Fi settings open; the next resume reads the network again. */
    @JvmField var pendingSetup = false
    @JvmField var permissionPromptShown = false
    /**
     * Set from each permission result: true after a refusal, false after a grant.
     */
    @JvmField var permissionDenied = false

    /** Both set before the scanning interstitial shows, so a repeated result is not shown twice. */
    @JvmField var skipNextResume = false
    @JvmField var resultPending = false

    /**
     * Registered as a field initializer, at construction, because an activity-result launcher must
     * be registered before the activity reaches STARTED.
     */
    @JvmField val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            // onResume, which follows, shows the permission step again or reads the network.
            permissionDenied = !granted
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so it already holds this name while the base class's onCreate
        // runs.
        screenName = "WifiInfoActivity"
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = LayoutWifiInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With edge-to-edge drawing the root pads itself by the system bar insets; the insets are
        // returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.topBar.titleText.text = getString(R.string.wifi_info)
        binding.topBar.backButton.setOnClickListener(WifiInfoClickListener(this, 0))
        binding.btnFinish.setOnClickListener(WifiInfoClickListener(this, 1))
        binding.btnWifiSettings.setOnClickListener(WifiInfoClickListener(this, 2))
        binding.btnAllowLocation.setOnClickListener(WifiInfoClickListener(this, 4))
        bindAd(AdConfig.wifiInfoNativeLayoutId, "WIFI_INFO_NATIVE_ID", AdConfig.wifiInfoNativeEnable, binding.nativeContainer)

        lifecycleScope.launch {
            // Collection stops when the screen stops and starts again on each start, so state is
            // only drawn while the screen is started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.wifiState.collect { render(it) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The resume that follows the scanning interstitial reads nothing again.
        if (skipNextResume) return
        val granted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        binding.permissionLayout.isVisible = !granted
        if (!granted) {
            binding.infoLayout.isVisible = false
            return
        }
        // Example: the first granted resume finds Initial and loads; a later resume after Success
        // with pendingSetup false loads nothing, so the shown info stays. Clearing pendingSetup
        // first keeps one return from settings to one reload.
        if (pendingSetup || viewModel.wifiState.value.infoStatus == InfoStatus.Initial) {
            pendingSetup = false
            lifecycleScope.launch { viewModel.loadWifiInfo() }
        }
    }

    fun render(state: WifiInfoState) {
        when (state.infoStatus) {
            InfoStatus.Initial -> {}
            InfoStatus.Loading -> {
                binding.infoLayout.isVisible = false
                binding.loading.isVisible = true
            }
            InfoStatus.Success -> {
                // Without the interstitial, or once it has been started, results are shown
                // directly, except while skipNextResume is still true, when the interstitial's
                // callback will draw instead.
                if (!AdConfig.showWifiInfoInterstitial || resultPending) {
                    if (!skipNextResume) showInfo(state.wifiInfo)
                    return
                }
                resultPending = true
                skipNextResume = true
                adManager.showInterstitial(
                    "WIFI_INFO_SCANNING_INTERSTITIAL_KEY", activityContext(),
                    AdConfig.showWifiInfoInterstitial
                ) {
                    skipNextResume = false
                    // Reads the current state rather than the one render received, so a result
                    // that arrived during the interstitial is the one shown.
                    showInfo(viewModel.wifiState.value.wifiInfo)
                }
            }
        }
    }

    fun showInfo(info: WifiInfoModel?) {
        // Each field falls back to the not-available text when info or that property is null.
        val none = getString(R.string.h11_not_available)
        with(binding) {
            loading.isVisible = false
            infoLayout.isVisible = true
            tvNetworkType.text = info?.networkType ?: none
            tvSsid.text = info?.ssid ?: none
            tvIp.text = info?.ip ?: none
            tvGateway.text = info?.gateway ?: none
            tvDns1.text = info?.dns1 ?: none
            tvDns2.text = info?.dns2 ?: none
            tvSubnetMask.text = info?.subnetMask ?: none
            tvFrequency.text = info?.frequency ?: none
            tvLinkSpeed.text = info?.speed ?: none
            tvMac.text = info?.macAddress ?: none
            tvRssi.text = info?.rssi ?: none
            tvOperator.text = info?.operatorName ?: none
            tvHostAddress.text = info?.hostAddress ?: none
        }
    }

    override fun handleBack() {
        // CacheDelegate posts WifiInfoRunnable(this, 2), which finishes, once the ad is over.
        adManager.showInterstitial(
            "WIFI_INFO_BACK_INTERSTITIAL_KEY", activityContext(),
            AdConfig.wifiInfoBackInterstitialEnable, CacheDelegate(this, 13)
        )
    }
}
