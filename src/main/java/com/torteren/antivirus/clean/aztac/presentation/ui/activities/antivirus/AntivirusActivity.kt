/*
 * Runs a deep storage scan screen that first checks for storage access and shows a permission
 * layout until access is granted, then swaps to the scanning layout and sends StartScan(DeepScan)
 * to ScanViewModel. Access can arrive through the settings launcher, the runtime-permission
 * launcher or a later onResume recheck, and each of these paths clears waitingForPermission before
 * calling startDeepScan. scanInProgress gates the back action and the action button, which
 * otherwise go to the result through applyResultIfReady and interstitial ads. Packages in
 * packageNames are offered for removal one at a time by uninstallNextPackage and
 * uninstallLauncher, which share packageIndex and threatsResolved.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus

import ads.AdPreloader
import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.media.SoundPool
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.bumptech.glide.RequestManager
import com.torteren.antivirus.clean.aztac.R
import config.RemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityAntivirusBinding
import dialog.DialogUtils
import javax.inject.Inject
import app.coroutines.ActivityDelaySuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import loader.AdLoader
import scan.ScanViewModel
import state.ResetScan
import state.ScanStep
import malware.scan.ScanType
import state.ScanUiState
import state.ShowNoThreats
import state.ShowThreats
import state.StartScan
import app.work.TopBarBinding
import util.AppUtils
import util.ThemeColors
import runnables.ScanStateUpdater

@AndroidEntryPoint
class AntivirusActivity : BaseActivity() {
    private lateinit var binding: ActivityAntivirusBinding
    private var adLoader: AdLoader? = null
    private var bannerAdLoader: AdLoader? = null
    private var scanningDialog: Dialog? = null
    /**
     * True while the screen waits for storage access. onResume rechecks access only when this is
     * set, so it is cleared before each startDeepScan call, or a later resume would start the scan
     * again.
     */
    private var waitingForPermission = false
    /**
     * Becomes true 50 ms after startDeepScan. While it is true, back and the action button show
     * the confirm dialog instead of leaving or showing results.
     */
    var scanInProgress = false
    /**
     * applyResultIfReady uses threatsFound minus threatsResolved: with 3 found and 3 resolved the
     * difference is 0, so ShowNoThreats is sent.
     */
    var threatsFound = 0
    var filesScanned = 0
    var threatsResolved = 0
    /**
     * Position in packageNames of the next package to offer. It only moves forward, both on each
     * uninstall result and on a failed launch.
     */
    private var packageIndex = 0

    lateinit var soundPool: SoundPool
    /**
     * The id returned by soundPool.load, which onDestroy passes to stop.
     */
    private var doneSoundId = 0

    @Inject
    lateinit var requestManager: RequestManager

    val viewModel: ScanViewModel by viewModels()

    /**
     * Read by applyResultIfReady for its step. moveToResult replaces it only inside the
     * interstitial callback.
     */
    private var scanState = ScanUiState()

    /**
     * Hex color strings that applyThemeColor parses, so the index it is given must lie within this
     * list.
     */
    private var colors: List<String> = ThemeColors.defaultColors
    var packageNames = ArrayList<String>()
    /**
     * Cleared on the first moveToResult call, so later calls skip the result interstitial and also
     * leave scanState unchanged.
     */
    private var resultInterstitialPending = true

    val storageSettingsLauncher: ActivityResultLauncher<Intent>

    /**
     * Launchers are registered while the activity is constructed, because
     * registerForActivityResult must run before the activity starts. This callback ignores the
     * returned value and rechecks isExternalStorageManager itself.
     */
    init {
        storageSettingsLauncher = registerForActivityResult(androidx.fragment.app.d1_2(3) as ActivityResultContract<Intent, Any?>) {
            if (Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager()) {
                waitingForPermission = false
                startDeepScan()
            } else {
                waitingForPermission = true
            }
        }
    }

    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(androidx.fragment.app.d1_2(1) as ActivityResultContract<Array<String>, Map<String, Boolean>>) {
            // all on an empty map is true, so an empty result also counts as granted.
            val allGranted = it.all { p -> p.value }
            if (allGranted) {
                waitingForPermission = false
                startDeepScan()
            }
        }

    private val uninstallLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(androidx.fragment.app.d1_2(3) as ActivityResultContract<Intent, Any?>) {
            // A result that arrives after the index has passed the end does nothing. Otherwise
            // each result counts one resolved threat and moves on to the next package.
            if (packageIndex < packageNames.size) {
                threatsResolved++
                packageIndex++
                uninstallNextPackage()
            }
        }

    override fun onBackAction() {
        if (scanInProgress) {
            showScanningInProgressDialog()
            return
        }
        // Pushes the final threat state to the view model before leaving, but only if the scan has
        // reached a finished step.
        applyResultIfReady()
        // finish is passed as the callback, so the screen closes only when the ad manager calls
        // it.
        adManager().showInterstitial(
            "VIRUS_SCAN_BACK_INTERSTITIAL_KEY",
            currentActivity(),
            RemoteConfig.backInterstitialEnabled,
        ) { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = "AntivirusActivity"
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityAntivirusBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With edge-to-edge enabled, the root is padded by the system bar insets so content stays
        // clear of the bars. The insets are returned unconsumed, so child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.virusProgressBar.progress = 0
        // Clears any earlier scan state held by the view model before this screen starts a new
        // scan.
        viewModel.onEvent(ResetScan)

        // One stream is enough for the single done sound. load returns its id at once, while the
        // sound itself finishes loading asynchronously.
        soundPool = SoundPool.Builder().setMaxStreams(1).build()
        doneSoundId = soundPool.load(this, R.raw.done_sound, 1)

        AdPreloader.preload(currentActivity(), "VIRUS_SCAN_DONE")

        // The permission check runs 50 ms after onCreate returns, not during it.
        binding.root.postDelayed({ ensureStoragePermission() }, 50)
        // The scan state is collected while the screen is resumed (ActivityDelaySuspendLambda 11).
        lifecycleScope.launch(block = ActivityDelaySuspendLambda(this, null, 11) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * On API 30 and above this checks all-files access, and below that it checks
     * WRITE_EXTERNAL_STORAGE. When access is missing, it shows the permission layout with a light
     * status bar, wires the allow button and returns without scanning.
     */
    fun ensureStoragePermission() {
        val activity = currentActivity()
        val hasPermission = if (Build.VERSION.SDK_INT >= 30) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
        if (!hasPermission) {
            waitingForPermission = true
            val color = ContextCompat.getColor(this, R.color.theme_white)
            AppUtils.setLightStatusBar(this, color, binding.main)
            val qatBinding = binding.noPermissionLayout
            val cardBinding = qatBinding.topBar as TopBarBinding
            com.bumptech.glide.c_2.Q(qatBinding.root as ConstraintLayout)
            com.bumptech.glide.c_2.O(binding.lyScanning)
            val btnAllow = qatBinding.btnAllow as AppCompatButton
            (cardBinding.txtTitle as TextView).text = getString(R.string.full_scan)
            (cardBinding.btnBack as ImageView).setOnClickListener { finish() }
            (qatBinding.txtDescription as TextView).text = getString(R.string.desc_files_permission)
            (qatBinding.txtGuide as TextView).text = getString(R.string.guide_text)
            btnAllow.text = getString(R.string.allow)
            btnAllow.setOnClickListener {
                if (Build.VERSION.SDK_INT >= 30) {
                    try {
                        // Opens the access page for this package. If launching that intent throws,
                        // the general all-files access list is opened instead.
                        storageSettingsLauncher.launch(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION).apply {
                            data = Uri.parse("package:${packageName}")
                        })
                    } catch (e: Exception) {
                        storageSettingsLauncher.launch(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
                    }
                } else {
                    // The permission may already have been granted since the screen was built, in
                    // which case the scan starts without asking again.
                    if (ContextCompat.checkSelfPermission(
                            currentActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        startDeepScan()
                    } else {
                        permissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    }
                }
            }
            return
        }
        startDeepScan()
    }

    /**
     * Can be reached from onCreate, either launcher callback, the allow button or onResume. It
     * swaps the layouts, loads the native ad and starts the deep scan in the view model.
     */
    fun startDeepScan() {
        val color = ContextCompat.getColor(this, R.color.new_ui_blue)
        AppUtils.setStatusBarColor(this, color, binding.main)
        com.bumptech.glide.c_2.O(binding.noPermissionLayout.root as ConstraintLayout)
        com.bumptech.glide.c_2.Q(binding.lyScanning)
        loadNativeAd(
            RemoteConfig.nativeAdLayout,
            "VIRUS_SCAN_NATIVE_ID",
            RemoteConfig.nativeAdEnabled,
            binding.nativeContainer2
        )
        viewModel.onEvent(StartScan(ScanType.DeepScan))

        // Each call replaces the listener. Until scanInProgress is set, a tap goes to moveToResult
        // with the current scanState.
        binding.btnAction.setOnClickListener {
            if (scanInProgress) {
                showScanningInProgressDialog()
            } else {
                moveToResult(scanState)
            }
        }

        // Set 50 ms later instead of at once, and cleared nowhere in this class.
        binding.root.postDelayed({ scanInProgress = true }, 50)
    }

    fun showScanningInProgressDialog() {
        val activity = currentActivity()
        val title = getString(R.string.scanning_in_progress)
        val message = getString(R.string.scanning_in_progress_desc)
        // The reference is kept so the cancel callback can dismiss this dialog; confirming
        // finishes the activity.
        scanningDialog = DialogUtils.showConfirmDialog(
            activity,
            title,
            message,
            { finish() },
            { scanningDialog?.dismiss() }
        )
    }

    fun moveToResult(newState: ScanUiState) {
        AppUtils.log("Result from moveToResult: ${newState.result()}")
        // Applies the result for the current scanState first, before any interstitial has had a
        // chance to replace it with newState.
        applyResultIfReady()

        // The result interstitial is shown only once per screen
        if (resultInterstitialPending) {
            resultInterstitialPending = false
            adManager().showInterstitial(
                "VIRUS_SCAN_BEFORE_RESULT_INTERSTITIAL_KEY",
                currentActivity(),
                RemoteConfig.resultInterstitialEnabled,
            ) { scanState = newState }
        }
    }

    /**
     * Walks packageNames recursively through the launcher callback. For example, with two packages
     * it launches index 0, the result moves to 1, then to 2, and the end check runs
     * ScanStateUpdater once.
     */
    fun uninstallNextPackage() {
        // Stops the recursion once every package has been offered, and a chain that offered any
        // goes on to the result.
        if (packageIndex >= packageNames.size) {
            if (packageNames.isNotEmpty()) ScanStateUpdater(12, this, scanState).run()
            return
        }
        try {
            val pkg = packageNames[packageIndex]
            // ACTION_DELETE with EXTRA_RETURN_RESULT asks the system to return a result, which
            // drives uninstallLauncher's callback.
            uninstallLauncher.launch(Intent(Intent.ACTION_DELETE).apply {
                data = Uri.parse("package:$pkg")
                putExtra(Intent.EXTRA_RETURN_RESULT, true)
            })
        } catch (_: Exception) {
            // If a launch fails, the package is skipped without being counted as resolved.
            packageIndex++
            uninstallNextPackage()
        }
    }

    /**
     * Acts only at the three finished steps and does nothing at any other step. For example, with
     * 2 found and 1 resolved it sends ShowThreats.
     */
    fun applyResultIfReady() {
        when (scanState.step) {
            ScanStep.ScanCompleted,
            ScanStep.ThreatsResult,
            ScanStep.VirusFinished -> {
                if (threatsFound - threatsResolved > 0) {
                    viewModel.onEvent(ShowThreats)
                } else {
                    viewModel.onEvent(ShowNoThreats)
                }
            }
            else -> Unit
        }
    }

    fun applyThemeColor(index: Int) {
        // parseColor throws on a string it cannot parse.
        val parseColor = Color.parseColor(colors[index])
        AppUtils.setStatusBarColor(this, parseColor, binding.main)
        binding.topRoundCard.backgroundTintList = ColorStateList.valueOf(parseColor)
    }

    override fun onResume() {
        super.onResume()
        // Catches access granted in system settings when no launcher result arrived; the check is
        // skipped unless the screen is waiting for access.
        if (waitingForPermission) {
            val granted = if (Build.VERSION.SDK_INT >= 30) {
                Environment.isExternalStorageManager()
            } else {
                ContextCompat.checkSelfPermission(
                    currentActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            }
            if (granted) {
                waitingForPermission = false
                startDeepScan()
            }
        }
    }

    // Restarts the screen with the new intent
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        finish()
        startActivity(intent)
    }

    /**
     * Resets the progress bar and view model so the next screen starts clean. stop and release sit
     * in a try block so that a failure there still lets super.onDestroy run.
     */
    override fun onDestroy() {
        binding.virusProgressBar.progress = 0
        viewModel.onEvent(ResetScan)
        try {
            soundPool.stop(doneSoundId)
            // release runs directly, since the lifecycle scope is already cancelled here.
            soundPool.release()
        } catch (_: Exception) { }
        super.onDestroy()
    }

    /** The click listener's back: the same as the back action. */
    fun goBack() = onBackAction()

    companion object {
        const val ZERO = 0
    }
}
