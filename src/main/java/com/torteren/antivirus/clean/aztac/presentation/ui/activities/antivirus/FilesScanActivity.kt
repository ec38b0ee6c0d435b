/*
 * Runs a file scan screen. onCreate binds the layout views by hand, resets the scan state held by
 * AppsScanViewModel and sets up a one-stream sound pool. After a short post it checks storage
 * access and then sends a start event to the view model. When access is missing, a permission
 * screen is shown, and the waitingForPermission flag lets onResume or the settings result start
 * the scan later. A lifecycle coroutine collects scan state and calls showThreats when threats are
 * found. Back presses go through handleBack, which asks for confirmation during a scan and
 * otherwise reports the outcome, then finishes after an interstitial.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus

import app.ui.adapter.AppRiskAdapter
import adunits.AdUnitIds
import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.lifecycleScope
import app.coroutines.ActivityDelaySuspendLambda
import app.function.ValueTransform
import app.misc.TaggedHolder
import app.risk.ItemEvent
import app.ui.FilesScanAddListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import malware.scan.IgnoreMalware
import malware.scan.RemoveMalware

import app.scan.ui.ListBinding
import app.scan.ui.ScanSummaryBinding
import app.scan.ui.ScanningBinding

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.c_2
import com.bumptech.glide.f_2
import com.torteren.antivirus.clean.aztac.R

import app.billing.ColorPalettes
import common.UiUtils

import app.serialization.ActivityComponentImpl

import dialogs.DialogUtils

import app.feature.FeatureStore

import filescan.FilesScanActivityInjector

import app.ads2.NativeAdActivity

import permission.NoPermissionBinding

import malware.scan.AntiVirusScanState
import scanstate.NoThreatsEvent
import scanstate.ResetScanEvent
import scanstate.ScanPhase
import malware.scan.ScanType
import scanstate.StartScanEvent
import scanstate.ThreatsRemainingEvent

import app.work.TopBarBinding

import app.lock.viewmodel.AppsScanViewModel

/**
 * Relies on NativeAdActivity for interstitialHelper, getActivity and the injected fields that
 * inject fills.
 */
class FilesScanActivity : NativeAdActivity() {

    /**
     * Assigned only in onCreate, after every required view was found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ListBinding
    /**
     * Stays null until showThreats builds an adapter from a state's malwareList.
     */
    var adapter: AppRiskAdapter? = null
    private var scanDialog: Dialog? = null
    /**
     * Set when the permission screen is shown or Allow is tapped, and cleared by startScan or a
     * granted check in onResume; onResume re-checks access only while it is true.
     */
    private var waitingForPermission = false
    /**
     * Becomes true 50 ms after startScan and false in the dialog's second action; while true,
     * handleBack opens the confirmation dialog instead of leaving.
     */
    var scanInProgress = false
    /**
     * reportScanOutcome compares this with resolvedCount: for example, 3 threats and 1 resolved
     * leaves 2, which sends ThreatsRemainingEvent, while 3 and 3 sends NoThreatsEvent.
     */
    var threatCount = 0
    /**
     * Raised by one for each ignore callback from the threat list adapter.
     */
    var extraCount = 0
    @JvmField var resolvedCount = 0
    private lateinit var soundPool: SoundPool
    /**
     * Holds the id that SoundPool.load returns in onCreate; onDestroy stops this stream before
     * releasing the pool.
     */
    private var doneSoundId = 0

    /**
     * Guards inject so the component's providers are read only once, however often the listener
     * fires.
     */
    private var injected = false

    init {
        // The listener runs once a context is available, which happens inside super.onCreate, so
        // the injected fields are set before the rest of onCreate uses them.
        addOnContextAvailableListener { inject() }
    }

    /**
     * Created lazily on first access and scoped to this activity.
     */
    val viewModel: AppsScanViewModel by viewModels()
    private var threats = ColorPalettes.blueToRedColors

    /**
     * Lets only the first result show the interstitial; later results still report their outcome
     * but do nothing else.
     */
    private var firstResult = true
    /**
     * Starts as a fresh state whose phase reportScanOutcome reads; it is replaced only when the
     * interstitial callback in onScanResult runs.
     */
    private var scanResult = AntiVirusScanState()

    /**
     * Both launchers are registered as fields, because registerForActivityResult must be called
     * before the activity is started; any result from settings simply re-runs the access check.
     */
    val manageStorageLauncher = registerForActivityResult(
        androidx.fragment.app.d1_2(3),
    ) {
        checkStoragePermission()
    }

    /**
     * A granted result starts the scan; a refusal re-runs the check, which shows the permission
     * screen again.
     */
    val storagePermissionLauncher = registerForActivityResult(
        androidx.fragment.app.d1_2(2),
    ) { isGranted ->
        if (isGranted == true) {
            startScan()
        } else {
            checkStoragePermission()
        }
    }

    override fun handleBack() {
        // During a scan, back only shows the dialog, and its confirm action clears the flag before
        // calling back here.
        if (scanInProgress) {
            showScanningDialog()
            return
        }
        // The outcome event is sent before the ad, so it goes out even if finish is delayed by the
        // ad.
        reportScanOutcome()
        interstitialHelper().tryShowOrLoad(
            "VIRUS_SCAN_BACK_INTERSTITIAL_KEY",
            getActivity(),
            AdUnitIds.virusScanBack
        ) {
            finish()
        }
    }

    /**
     * Copies the singleton component's providers into fields inherited from the base activity;
     * several get() results are discarded and only the call is made.
     */
    override fun inject() {
        if (!injected) {
            injected = true
            val di = (generatedComponent() as FilesScanActivityInjector as ActivityComponentImpl).singletonComponent
            configRepository = di.configRepositoryProvider.get()
            prefsStore = di.prefsStoreProvider.get()
            notificationHolder = di.notificationHolderProvider.get()
            billingManager = di.billingManagerProvider.get()
            di.injectedServiceProvider.get()
            di.splashAdListenerProvider.get()
            adManager = di.adManagerProvider.get()
            nativeAdLoader = di.nativeAdLoaderProvider.get()
            consentHelper = di.consentHelperProvider.get()
            networkChecker = di.networkCheckerProvider.get()
            networkSettingsHolder = di.networkSettingsHolderProvider.get()
            di.glideProvider.get()
        }
    }

    // Shows the permission screen when storage access is missing, otherwise starts the scan
    fun checkStoragePermission() {
        val activity = getActivity()
        // On API 30 and above the check is all-files access through isExternalStorageManager;
        // below that it is the WRITE_EXTERNAL_STORAGE runtime permission.
        val denied = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            !Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        }
        if (denied) {
            // Marks that a return from settings must re-check access in onResume.
            waitingForPermission = true
            val color = ContextCompat.getColor(this, R.color.theme_white)
            UiUtils.tintSystemBarsLight(this, color, binding.main)

            val noPermissionBinding = binding.noPermissionLayout
            val noPermissionRoot = noPermissionBinding.rootLayout
            val topBarBinding = noPermissionBinding.topBar
            c_2.Q(noPermissionRoot)
            c_2.O(binding.lyScanning.scanCard)

            val btnAllow = noPermissionBinding.btnAllow
            topBarBinding.title.text = getString(R.string.file_scan)
            topBarBinding.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            noPermissionBinding.descText.text = getString(R.string.desc_files_permission)
            noPermissionBinding.guideText.text = getString(R.string.guide_text)
            btnAllow.text = getString(R.string.allow)
            btnAllow.setOnClickListener {
                waitingForPermission = true
                try {
                    // Opens this app's details page in system settings, addressed by a package:
                    // URI; whatever comes back goes to manageStorageLauncher, which checks again.
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        "package:${packageName}".toUri()
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    manageStorageLauncher.launch(intent)
                } catch (e: Exception) {
                    waitingForPermission = true
                }
            }
            // Returning here keeps the scan from starting while access is denied.
            return
        }
        startScan()
    }

    fun onScanResult(state: AntiVirusScanState) {
        UiUtils.log("Result from moveToResult: ${state.summary()}")
        // Reads the earlier scanResult, since the new state is stored only inside the ad callback
        // below.
        reportScanOutcome()
        if (firstResult) {
            firstResult = false
            interstitialHelper().tryShowOrLoad(
                "VIRUS_SCAN_BEFORE_RESULT_INTERSTITIAL_KEY",
                getActivity(),
                AdUnitIds.virusScanBeforeResult
            ) {
                // The state is stored only when the ad helper calls back, so until then
                // reportScanOutcome keeps seeing the previous phase.
                scanResult = state
                // The ad's close opens the result screen (TaggedHolder 24 posts ScanStateUpdater 14).
                TaggedHolder(24, this, state).onAdClosed()
            }
        }
    }

    fun startScan() {
        // Clears the waiting flag so that a later onResume does not start a second scan.
        waitingForPermission = false
        val color = ContextCompat.getColor(this, R.color.new_ui_blue)
        UiUtils.tintSystemBarsDark(this, color, binding.main)
        c_2.O(binding.noPermissionLayout.rootLayout)
        c_2.Q(binding.lyScanning.scanCard)
        c_2.O(binding.lyScanning.scanIcon)
        c_2.Q(binding.lyScanning.scanAnimation)
        // The scan itself runs in the view model; this screen only reacts to the state it emits.
        viewModel.onEvent(StartScanEvent(ScanType.FilesScan))
        // The scan button goes through handleBack, so during a scan it asks for confirmation like
        // the back key.
        binding.lyScanning.btnScan.setOnClickListener {
            handleBack()
        }
        // The flag is set after a 50 ms post, so a back press within that window leaves without
        // the dialog.
        binding.root.postDelayed({
            scanInProgress = true
        }, 50L)
    }

    fun showScanningDialog() {
        val activity = getActivity()
        val title = getString(R.string.scanning_in_progress)
        val message = getString(R.string.scanning_in_progress_desc)
        // The dialog is kept in scanDialog so that the first action can dismiss it.
        scanDialog = DialogUtils.showConfirmDialog(
            activity,
            title,
            message,
            {
                scanDialog?.dismiss()
            },
            {
                // Clearing the flag before calling handleBack makes it report and finish instead
                // of opening this dialog again.
                scanInProgress = false
                handleBack()
            }
        )
    }

    // Tells the view model whether threats are left, once a scan has produced a result
    fun reportScanOutcome() {
        val phase = scanResult.phase
        // Before a result phase is reached, backing out sends no outcome event at all.
        if (phase != ScanPhase.ScanCompleted &&
            phase != ScanPhase.ThreatsResult &&
            phase != ScanPhase.VirusFinished
        ) {
            return
        }
        if (threatCount - resolvedCount > 0) {
            viewModel.onEvent(ThreatsRemainingEvent)
            return
        }
        viewModel.onEvent(NoThreatsEvent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Inflated with no parent; the root is later cast to ConstraintLayout, which throws
        // ClassCastException if the layout root is anything else.
        val view = layoutInflater.inflate(R.layout.activity_files_scan, null, false)
        // Binds the layout by hand; the first missing required view is reported by its id
        var missingId = R.id.anim_sprinkles
        // The bind label lets each failed lookup return null from the whole block, leaving
        // missingId on the id that failed.
        val inflated = run bind@{
            if (f_2.i(R.id.anim_sprinkles, view) as LottieAnimationView? == null) return@bind null
            missingId = R.id.anim_tick
            if (f_2.i(R.id.anim_tick, view) as LottieAnimationView? == null) return@bind null
            missingId = R.id.btn_done
            if (f_2.i(R.id.btn_done, view) as AppCompatButton? == null) return@bind null
            missingId = R.id.btn_later
            val btnLater = f_2.i(R.id.btn_later, view) as TextView? ?: return@bind null
            missingId = R.id.btn_resolve_all
            val btnResolveAll = f_2.i(R.id.btn_resolve_all, view) as ConstraintLayout? ?: return@bind null
            missingId = R.id.center_of_threats
            val centerOfThreats = f_2.i(R.id.center_of_threats, view) as View? ?: return@bind null
            missingId = R.id.done_anim
            val doneAnim = f_2.i(R.id.done_anim, view) as LottieAnimationView? ?: return@bind null
            missingId = R.id.ly_actions
            if (f_2.i(R.id.ly_actions, view) as LinearLayout? == null) return@bind null
            missingId = R.id.ly_scan_done
            if (f_2.i(R.id.ly_scan_done, view) as ConstraintLayout? == null) return@bind null
            missingId = R.id.ly_scan_result
            if (f_2.i(R.id.ly_scan_result, view) as LinearLayout? == null) return@bind null
            missingId = R.id.ly_scanning
            val lyScanningView = f_2.i(R.id.ly_scanning, view) as View? ?: return@bind null
            val lyScanning = ScanningBinding.bind(lyScanningView)
            missingId = R.id.ly_threats
            val lyThreats = f_2.i(R.id.ly_threats, view) as ConstraintLayout? ?: return@bind null
            val main = view as ConstraintLayout
            missingId = R.id.no_permission_layout
            val noPermissionView = f_2.i(R.id.no_permission_layout, view) as View? ?: return@bind null
            val noPermissionLayout = NoPermissionBinding.bind(noPermissionView)
            missingId = R.id.rec_threat_apps
            if (f_2.i(R.id.rec_threat_apps, view) as RecyclerView? == null) return@bind null
            missingId = R.id.rec_threat_files
            val recThreatFiles = f_2.i(R.id.rec_threat_files, view) as RecyclerView? ?: return@bind null
            missingId = R.id.textView6
            if (f_2.i(R.id.textView6, view) as TextView? == null) return@bind null
            missingId = R.id.threats_result_card
            val threatsResultCardView = f_2.i(R.id.threats_result_card, view) as View? ?: return@bind null
            val threatsResultCard = ScanSummaryBinding.bind(threatsResultCardView)
            missingId = R.id.threats_top_bar
            val threatsTopBarView = f_2.i(R.id.threats_top_bar, view) as View? ?: return@bind null
            val threatsTopBar = TopBarBinding.bind(threatsTopBarView)
            missingId = R.id.top_round_threats_card
            if (f_2.i(R.id.top_round_threats_card, view) as ConstraintLayout? == null) return@bind null
            missingId = R.id.top_threats_container
            if (f_2.i(R.id.top_threats_container, view) as ConstraintLayout? == null) return@bind null
            missingId = R.id.tv_done_heading
            val tvDoneHeading = f_2.i(R.id.tv_done_heading, view) as TextView? ?: return@bind null
            missingId = R.id.txt_scan
            if (f_2.i(R.id.txt_scan, view) as TextView? == null) return@bind null
            missingId = R.id.txt_scan_result
            val txtScanResult = f_2.i(R.id.txt_scan_result, view) as TextView? ?: return@bind null
            // The root is passed twice, filling both the root and main slots; many of the checked
            // views are only verified and not stored.
            ListBinding(
                main,
                btnLater,
                btnResolveAll,
                centerOfThreats,
                doneAnim,
                lyScanning,
                lyThreats,
                main,
                noPermissionLayout,
                recThreatFiles,
                threatsResultCard,
                threatsTopBar,
                tvDoneHeading,
                txtScanResult
            )
        }
        if (inflated == null) {
            // Turns the failing id into its resource name so that the exception names the missing
            // view.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = inflated
        setContentView(binding.root)

        // Edge-to-edge drawing puts content behind the system bars, so the root is padded by their
        // insets; the insets are returned unconsumed so that child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Progress and the view model's state start from zero before any scan event is sent.
        binding.lyScanning.scanProgress.progress = 0
        viewModel.onEvent(ResetScanEvent)

        // A single stream means the pool plays at most one sound at a time.
        val pool = SoundPool.Builder()
            .setMaxStreams(1)
            .build()
        soundPool = pool
        // Loading is asynchronous; the id is returned at once, before the sound is ready.
        doneSoundId = pool.load(this, R.raw.done_sound, 1)

        FeatureStore.markFeatureUsed(getActivity(), "VIRUS_SCAN_DONE")

        // The access check runs 50 ms later from the root's message queue, after onCreate has
        // returned.
        binding.root.postDelayed({
            checkStoragePermission()
        }, 50L)
        // The scan state is collected while the screen is resumed (ActivityDelaySuspendLambda 13).
        lifecycleScope.launch(block = ActivityDelaySuspendLambda(this, null, 13) as suspend CoroutineScope.() -> Unit)
    }

    /** Lists the flagged files, with Resolve all and Later (the collector calls it when the scan found threats). */
    fun showThreats(state: AntiVirusScanState) {
        // From here the scan card gives way to the threat list.
        c_2.O(binding.lyScanning.scanCard)
        // categoryLayout is ly_threats, recyclerView2 rec_threat_files, mainContent btn_resolve_all
        // and tvTitleCapture btn_later (the slots bind() put them in).
        c_2.Q(binding.categoryLayout)
        // Remove submits RemoveMalware; ignore first raises extraCount and then submits
        // IgnoreMalware, each with the clicked item cast to ItemEvent.
        adapter = AppRiskAdapter(
            ValueTransform { viewModel.submit(RemoveMalware(it as ItemEvent)) },
            ValueTransform { extraCount++; viewModel.submit(IgnoreMalware(it as ItemEvent)) },
            1
        ).apply { submitList(state.malwareList) }
        binding.recyclerView2.adapter = adapter
        // The last argument, 0 for Resolve all and 1 for Later, tells the shared listener type
        // which button was clicked.
        binding.mainContent.setOnClickListener(FilesScanAddListener(this, state, 0))
        binding.tvTitleCapture.setOnClickListener(FilesScanAddListener(this, state, 1))
    }

    override fun onDestroy() {
        // Resets progress and scan state so that the view model's state does not carry over.
        binding.lyScanning.scanProgress.progress = 0
        viewModel.onEvent(ResetScanEvent)
        // The catch also covers stopping or releasing the pool failing, including soundPool never
        // having been assigned.
        try {
            soundPool.stop(doneSoundId)
            soundPool.release()
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent replaces this screen: it finishes and relaunches with the intent, so the
        // new instance starts over from onCreate.
        finish()
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Only after the permission screen was shown; a granted check starts the scan, while a
        // refusal leaves the flag set for the next resume.
        if (waitingForPermission) {
            val activity = getActivity()
            val granted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Environment.isExternalStorageManager()
            } else {
                ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            }
            if (granted) {
                waitingForPermission = false
                startScan()
            }
        }
    }

    /** The click listeners' names for going back and for taking a scan result. */
    fun goBack() = handleBack()

    /**
     * Gives the result handler a second name that simply forwards to onScanResult.
     */
    fun handleScanResult(state: AntiVirusScanState) = onScanResult(state)

    companion object {
        const val defaultIndex = 0
    }
}
