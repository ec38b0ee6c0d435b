/*
 * Runs an app scan screen that needs storage access first: all-files access on Android R and
 * above, or the write permission below R. When access is missing it shows a permission card and
 * sets a recheck flag that onResume reads. Once access is granted, showScanning reports
 * ScanStarted to AppsScanViewModel. Scan results arrive through onScanResult, and refreshScanState
 * turns the stored state and the threat counters into ThreatsRemaining or NoThreatsRemaining.
 * uninstallNextApp walks appPackageNames one system delete prompt at a time, with
 * uninstallLauncher's callback driving each next step.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus

import ads.AdConfig
import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.media.SoundPool
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import app.ads2.NativeAdActivity
import com.bumptech.glide.c_2
import com.bumptech.glide.RequestManager
import com.torteren.antivirus.clean.aztac.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityAppsScanBinding
import dialogs.VaultMover
import app.feature.FeatureStore
import javax.inject.Inject
import app.coroutines.ActivityDelaySuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import malware.scan.AntiVirusScanState
import scan.NoThreatsRemaining
import malware.scan.ResultType
import scan.ScanReset
import scan.ScanStarted
import malware.scan.ScanType
import scan.ThreatsRemaining
import app.billing.ActivityUtils
import app.billing.ColorPalettes
import app.lock.viewmodel.AppsScanViewModel
import runnables.ScanStateUpdater

@AndroidEntryPoint
class AppsScanActivity : NativeAdActivity() {

    /**
     * Holds the dialog from the latest showScanInProgressDialog call, and each call replaces it.
     */
    private var scanInProgressDialog: Dialog? = null
    /**
     * Set only when the permission card is shown. onResume rechecks access while this is true, and
     * each granting path clears it.
     */
    private var needsPermissionRecheck = false
    /**
     * While true, handleBackPressed shows the in-progress dialog instead of leaving. Only the
     * back-ad callback sets it false.
     */
    var scanInProgress = false
    /**
     * refreshScanState compares totalThreatCount minus removedCount with zero. For example, 3
     * total with 1 removed gives ThreatsRemaining, and 3 with 3 removed gives NoThreatsRemaining.
     */
    var totalThreatCount = DEFAULT_INT_ZERO
    var threatCount = DEFAULT_INT_ZERO
    var removedCount = DEFAULT_INT_ZERO
    /**
     * Index into appPackageNames of the next prompt. It is advanced by uninstallLauncher's
     * callback and when a launch throws.
     */
    private var uninstallIndex = DEFAULT_INT_ZERO

    private lateinit var binding: ActivityAppsScanBinding

    lateinit var soundPool: SoundPool
    /**
     * Id returned by soundPool.load in onCreate. onDestroy stops it before releasing the pool.
     */
    private var doneSoundId = DEFAULT_INT_ZERO

    @Inject
    lateinit var imageLoader: RequestManager
    private var threatPackages: List<String> = ColorPalettes.defaultPalettes
    /**
     * Packages prompted for uninstall, in list order, by uninstallNextApp.
     */
    var appPackageNames = ArrayList<String>()

    /**
     * Picks the access check by API level, then either goes straight to scanning or sets up the
     * permission card with its Allow button.
     */
    fun checkStoragePermission() {

        val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                currentActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }

        if (hasPermission) {
            showScanning()
        } else {
            needsPermissionRecheck = true

            val statusBarColor = ContextCompat.getColor(this, R.color.theme_white)
            ActivityUtils.setLightStatusBar(this, statusBarColor, binding.footerLayout)

            val permissionLayout = binding.noPermissionLayout

            // On R and above the settings screen returns no result here, so onResume's recheck is
            // what starts the scan. Below R, storagePermissionLauncher handles the answer.
            val togglePermissionRequest = Runnable {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    startActivity(Intent().apply {
                        action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                    })
                } else {
                    storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }

            c_2.Q(permissionLayout.noPermissionCard)
            c_2.O(binding.lyScanning.scanningCard)

            with(permissionLayout.topBar) {
                tvDocText.text = getString(R.string.app_scan)
                // The top-bar back arrow finishes directly, without handleBackPressed's dialog or
                // interstitial.
                imgBack.setOnClickListener { finish() }
            }

            with(permissionLayout) {
                descHeadingTxt.text = getString(R.string.desc_files_permission)
                guideTv.text = getString(R.string.guide_text)
                allowButton.text = getString(R.string.allow)
                allowButton.setOnClickListener {
                    togglePermissionRequest.run()
                }
            }
        }
    }

    /**
     * Starts as a default state, so refreshScanState changes nothing until onScanResult's ad
     * callback stores a result.
     */
    private var scanState = AntiVirusScanState()
    private var isFirstResult = true

    /**
     * The refresh before the ad uses the state already stored, not the incoming one. Only the
     * first call shows the before-result interstitial, and its callback stores the new state and
     * refreshes again.
     */
    fun onScanResult(moveToResult: AntiVirusScanState) {
        if (ActivityUtils.isLoading) Log.d("ABCD", "Result from moveToResult: ${moveToResult.summary}")
        refreshScanState()

        if (isFirstResult) {
            isFirstResult = false
            interstitialManager().tryShowOrLoad(
                "VIRUS_SCAN_BEFORE_RESULT_INTERSTITIAL_KEY",
                currentActivity(),
                AdConfig.BEFORE_RESULT_INTERSTITIAL
            ) {
                scanState = moveToResult
                refreshScanState()
            }
        }
    }

    fun showScanning() {
        binding.run {
            val statusBarColor = ContextCompat.getColor(this@AppsScanActivity, R.color.new_ui_blue)
            ActivityUtils.setStatusBar(this@AppsScanActivity, statusBarColor, footerLayout)

            c_2.O(noPermissionLayout.noPermissionCard)
            c_2.Q(lyScanning.scanningCard)
            c_2.Q(lyScanning.scanAnimationView)
            c_2.O(lyScanning.gradientBackground)
            // Tells the view model an AppsScan run has started, after the earlier ScanReset from
            // onCreate.
            viewModel.updateScanStatus(ScanStarted(ScanType.AppsScan))

            lyScanning.closeButton.setOnClickListener {
                showScanInProgressDialog()
            }
            // Back sees the scan as running 50 ms after the start event, as in the other scans;
            // the uninstall chain starts once the scan has flagged its apps.
            root.postDelayed({ scanInProgress = true }, 50)
        }
    }

    val viewModel by viewModels<AppsScanViewModel>()

    val overlayPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            checkStoragePermission()
        }
    /**
     * On denial nothing changes: the permission card stays and needsPermissionRecheck remains
     * true.
     */
    val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                needsPermissionRecheck = false
                showScanning()
            }
        }

    /**
     * The callback ignores the result code, so confirming or cancelling a prompt both move on to
     * the next package.
     */
    private val uninstallLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            uninstallIndex++
            uninstallNextApp()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityAppsScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            view.setPadding(0, 0, 0, 0)
            insets
        }
        // Progress and status are reset before any check runs, so a previous run's status does not
        // show. onDestroy repeats the same pair.
        binding.lyScanning.scanningProgress.progress = DEFAULT_INT_ZERO
        viewModel.updateScanStatus(ScanReset)

        // One stream, so at most one sound plays at a time.
        soundPool = SoundPool.Builder()
            .setMaxStreams(1)
            .build()

        doneSoundId = soundPool.load(this, R.raw.done_sound, 1)

        FeatureStore.markFeatureUsed(currentActivity(), "VIRUS_SCAN_DONE")

        // Posted through the root view so the access check runs after onCreate has returned and
        // the layout is set.
        binding.root.postDelayed({ checkStoragePermission() }, 50)
        // The scan state is collected while the screen is resumed (ActivityDelaySuspendLambda 12).
        lifecycleScope.launch(block = ActivityDelaySuspendLambda(this, null, 12) as suspend CoroutineScope.() -> Unit)
    }

    override fun onDestroy() {
        binding.lyScanning.scanningProgress.progress = DEFAULT_INT_ZERO
        viewModel.updateScanStatus(ScanReset)
        // Any exception from stop or release is swallowed, so super.onDestroy still runs.
        try {
            soundPool.stop(doneSoundId)
            // release runs directly, since the lifecycle scope is already cancelled here.
            soundPool.release()
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    /**
     * Both actions are empty, so the dialog only informs. The scan keeps running whichever button
     * is pressed.
     */
    fun showScanInProgressDialog() {
        scanInProgressDialog = VaultMover.showConfirmDialog(
            context = currentActivity(),
            title = getString(R.string.scanning_in_progress),
            message = getString(R.string.scanning_in_progress_desc),
            positiveAction = {},
            negativeAction = {}
        )
    }

    /**
     * When no scan is running, the status is refreshed first, and the activity finishes only
     * inside the back interstitial's callback.
     */
    override fun handleBackPressed() {
        if (scanInProgress) {
            showScanInProgressDialog()
        } else {
            refreshScanState()
            interstitialManager().tryShowOrLoad(
                "VIRUS_SCAN_BACK_INTERSTITIAL_KEY",
                currentActivity(),
                AdConfig.BACK_INTERSTITIAL
            ) {
                scanInProgress = false
                finish()
            }
        }
    }

    fun refreshScanState() {

        // Only these three statuses update the view model. Any other status leaves it as it is.
        when (scanState.status) {
            ResultType.ThreatsResult, ResultType.ScanCompleted, ResultType.VirusFinished -> {
                if ((totalThreatCount - removedCount) > 0) {
                    viewModel.updateScanStatus(ThreatsRemaining)
                } else {
                    viewModel.updateScanStatus(NoThreatsRemaining)
                }
            }

            else -> {}
        }
    }

    /**
     * Each new intent replaces this instance with a fresh one started from that intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        finish() // Finish current instance
        startActivity(intent) // Start a new instance
    }

    fun uninstallNextApp() {
        // An empty list or a finished pass returns here; a finished pass goes on to the result.
        // Each package gets one uninstall prompt, in list order, and only one prompt is open at a
        // time.
        if (uninstallIndex >= appPackageNames.size) {
            // Reached with a non-empty list only after every package has been prompted. An empty
            // list returns without ScanStateUpdater.
            if (appPackageNames.isNotEmpty()) ScanStateUpdater(13, this, scanState).run()
            return
        }
        // A failing launch skips that package. For example, with two packages and the first
        // failing, the index moves to 1, and after the second prompt it reaches 2 and the pass
        // ends.
        try {
            val packageName = appPackageNames[uninstallIndex]
            val intent = Intent(Intent.ACTION_DELETE).apply {
                data = Uri.parse("package:$packageName")
                putExtra(Intent.EXTRA_RETURN_RESULT, true)
            }
            uninstallLauncher.launch(intent)
        } catch (e: Exception) {
            // fallback to next if failed
            uninstallIndex++
            uninstallNextApp()
        }
    }

    /**
     * Covers the return from the R and above settings screen, which has no result callback, and
     * any return after access was granted outside the app.
     */
    override fun onResume() {
        super.onResume()
        if (needsPermissionRecheck) {
            val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Environment.isExternalStorageManager()
            } else {
                ContextCompat.checkSelfPermission(
                    currentActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            }

            if (hasPermission) {
                needsPermissionRecheck = false
                showScanning()
            }
        }
    }

    companion object {
        /**
         * Shared start value for the counters, the uninstall index, the sound id and the scan
         * progress.
         */
        const val DEFAULT_INT_ZERO = 0
    }
}
