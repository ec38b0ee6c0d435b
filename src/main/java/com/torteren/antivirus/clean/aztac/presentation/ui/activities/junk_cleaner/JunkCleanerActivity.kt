/*
 * Runs a junk-file cleaning screen. It first checks storage access: all-files access on Android 11
 * and above, and the write-storage permission below that. Without access it builds a permission
 * panel; once access exists, initJunkAdapters wires five category lists and asks the view model to
 * scan. Two collectors follow the view model's state. When the scan reaches 100 percent, an
 * interstitial gate lets bindScanState run, which copies the category lists and preselects every
 * found file into the companion's shared selection. Category ticks and the clean button read and
 * write that selection. startClean either animates the rows away or sends a clean event and counts
 * the sizes down to zero.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner

import adapters.JunkAdapter
import adapters.TemporaryFilesAdapter
import analytics.Analytics
import android.Manifest
import android.animation.LayoutTransition
import android.animation.ValueAnimator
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
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import anim.ViewAnimations
import base.BaseActivity
import cleaner.JunkCategory
import cleaner.JunkStatus
import cleaner.ShowAlreadyCleaned
import cleaner.StartScanning
import com.bumptech.glide.c_2
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.components.JunkLoadingState
import config.RemoteFlags
import dagger.hilt.android.AndroidEntryPoint
import com.torteren.antivirus.clean.aztac.databinding.ActivityJunkCleanerBinding
import dialogs.Dialogs
import java.util.Locale
import junk.JunkParamJob
import junk.ProgressStyle
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.cleaner.model.Junk
import utils.AppUtils
import utils.ProgressColors
import utils.SizeFormatter
import app.lock.viewmodel.JunkCleanerViewModel
import app.tasks.JunkCleanerCoroutine

@AndroidEntryPoint
class JunkCleanerActivity : BaseActivity(0), View.OnClickListener {

    /**
     * Assigned in onCreate before anything else touches the views, so every method that reads
     * binding depends on onCreate having run.
     */
    lateinit var binding: ActivityJunkCleanerBinding

    /**
     * Set only by bindScanState; handleBackPress uses it to choose between the exit-confirmation
     * flow and the scanning-in-progress dialog.
     */
    var scanCompleted = false
    /**
     * Set while the scanning-in-progress dialog is open and cleared by that dialog's first action.
     */
    var scanStarted = false
    /**
     * Holds the most recent state seen by the first uiState collector.
     */
    var loadingState: JunkLoadingState? = null

    val viewModel: JunkCleanerViewModel by viewModels()
    /**
     * True only while the permission panel is up. Both launcher callbacks and onResume clear it
     * before calling initJunkAdapters, so whichever notices the grant first sets the screen up and
     * the others skip.
     */
    var permissionPending = false

    /**
     * Byte total of selectedFiles captured when startClean runs; it is passed to the view model in
     * the CleanJunk event.
     */
    var pendingCleanSize: Long = 0L
    @JvmField
    var cleaning = false
    lateinit var soundPool: SoundPool
    var soundId = 0
    /**
     * Set by showScanAd when it starts the interstitial request; while set, later calls return at
     * once.
     */
    var scanAdRequested = false
    var scanAdShown = false
    /**
     * Makes sure the list copies, adapter submissions and row entry animations happen for the
     * first completed state only, even though the collector can deliver the 100-percent state more
     * than once.
     */
    var resultsApplied = false
    @JvmField
    var noJunkFound = false
    /**
     * Guards onCleanFinished, because each size animator and the progress animator all call it
     * when they end; only the first call acts.
     */
    var cleanFinished = false

    // The scan-progress helper (SuspendTask kind 8) reads this screen's state under these names.
    var isDeleting: Boolean
        get() = cleaning
        set(value) { cleaning = value }
    var dataClearing: Boolean
        get() = noJunkFound
        set(value) { noJunkFound = value }
    var finalCleaning: Boolean
        get() = cleanFinished
        set(value) { cleanFinished = value }
    var fromBack: Boolean
        get() = scanStarted
        set(value) { scanStarted = value }
    var cleanAgain = false

    // The category lists under the size helper's names (BackgroundTask kind 0).
    val apkFiles: List<Junk> get() = apkList
    val tempFiles: List<Junk> get() = temporaryFilesList
    val cacheFiles: List<Junk> get() = cacheList
    val residualFiles: List<Junk> get() = residualList
    val emptyFolders: List<Junk> get() = emptyFoldersList

    /** The category icons' refresh under the name JunkCleanerCoroutine calls. */
    fun updateSelectIcon(list: List<*>, arrowIcon: ImageView, selectIcon: ImageView) =
        updateCategoryState(list, arrowIcon, selectIcon)

    /** The row-removal animation under the name ActionSupplier kind 0 calls. */
    fun animateStaggered(views: List<View>, group: ViewGroup, onDone: () -> Unit) =
        removeCategoriesAnimated(views, group, onDone)

    /**
     * Lets code running off the main thread post view updates through the activity.
     */
    fun refreshInMainThread(action: Runnable) = runOnUiThread(action)

    /** The done view fades in with the progress; with nothing found it shows at once. */
    fun updateClockAlpha(view: View, percentage: Int, style: ProgressStyle) {
        // For example, 40 percent gives alpha 0.4, while the EMPTY style always gives full
        // opacity.
        view.alpha = if (style == ProgressStyle.EMPTY) 1f else percentage / 100f
    }

    @Inject
    lateinit var temporaryFilesAdapter: TemporaryFilesAdapter

    @Inject
    lateinit var cacheJunkAdapter: JunkAdapter

    @Inject
    lateinit var apkJunkAdapter: JunkAdapter

    @Inject
    lateinit var residualJunkAdapter: JunkAdapter

    @Inject
    lateinit var emptyFilesAdapter: JunkAdapter

    /**
     * The category lists start empty and are replaced once with copies of the scan state in
     * bindScanState.
     */
    var apkList: List<Junk> = emptyList()
    @JvmField
    var cacheList: List<Junk> = emptyList()
    @JvmField
    var temporaryFilesList: List<Junk> = emptyList()
    var residualList: List<Junk> = emptyList()
    var emptyFoldersList: List<Junk> = emptyList()

    /**
     * Receives the return from the all-files-access settings screen. The result code is ignored;
     * access is checked again with isExternalStorageManager instead.
     */
    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (permissionPending && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                Environment.isExternalStorageManager()
            ) {
                permissionPending = false
                initJunkAdapters()
            }
        }

    /**
     * Used below Android 11, where the runtime permission dialog reports the grant directly.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted && permissionPending) {
                permissionPending = false
                initJunkAdapters()
            }
        }

    companion object {
        /**
         * Lives in the companion object, so one selection is shared by every instance and by the
         * helpers until onDestroy or bindScanState clears it.
         */
        val selectedFiles = ArrayList<Junk>()
        /**
         * Last byte total computed by updateCleanButton; the done button's result message reads
         * it.
         */
        var selectedSize = 0L

        /** The selected size under the scan-progress helper's name. */
        var targetSize: Long
            get() = selectedSize
            set(value) { selectedSize = value }

        /** The same selection, under the name the Java helpers read. */
        @JvmField
        val sharedList: ArrayList<Junk> = selectedFiles
    }

    /**
     * Looks only at whether the list is empty, not at what is selected. An empty list gets the
     * unselected icon and a gray arrow; anything else gets the selected icon and a black arrow.
     */
    fun updateCategoryState(list: List<*>, arrowIcon: ImageView, selectIcon: ImageView) {
        val enabledColor = ContextCompat.getColor(currentActivity(), R.color.black)
        val disabledColor = ContextCompat.getColor(currentActivity(), R.color.semi_dark_gray)
        if (list.isEmpty()) {
            selectIcon.setImageResource(R.drawable.ic_unselect_round)
            arrowIcon.setColorFilter(disabledColor)
            return
        }
        selectIcon.setImageResource(R.drawable.ic_select_round_blue)
        arrowIcon.setColorFilter(enabledColor)
    }

    // Removes the given rows one after another, then runs onDone once all are gone
    fun removeCategoriesAnimated(views: List<View>, group: ViewGroup, onDone: () -> Unit) {
        // With no rows there is nothing to animate, so onDone runs straight away and no transition
        // is installed.
        if (views.isEmpty()) {
            onDone()
            return
        }
        val count = views.size
        // Splits 2500 ms evenly across the rows; count is non-zero because of the check above. For
        // 5 rows the step is 500 ms: row i starts fading at i×500 ms and fades for 500 ms, so the
        // last removal lands near 2500 ms.
        val stepDelay = 2500L / count
        var removedCount = 0
        // CHANGING animates the remaining siblings closing the gap, while the disappearing
        // animation has zero duration and delay because each view has already faded to 0 alpha
        // before removal.
        val transition = LayoutTransition()
        transition.enableTransitionType(LayoutTransition.CHANGING)
        transition.setDuration(LayoutTransition.DISAPPEARING, 0L)
        transition.setStartDelay(LayoutTransition.DISAPPEARING, 0L)
        group.layoutTransition = transition
        views.forEachIndexed { index, view ->
            view.postDelayed({
                view.animate().alpha(0f).setDuration(stepDelay).withEndAction {
                    group.removeView(view)
                    // The end actions run on the main thread, so this counter needs no locking;
                    // onDone fires exactly once, when the last row is removed.
                    removedCount++
                    if (removedCount == count) onDone()
                }.start()
            }, index * stepDelay)
        }
    }

    fun updateProgressColor(percentage: Int, colors: List<String>) {
        // percentage indexes the color list directly, so the list needs an entry for every value
        // from 0 to 100.
        setTopCardColor(binding.topRoundCard, percentage, colors)
    }

    /**
     * The checks run in priority order: an active clean blocks leaving, a cleaned state finishes
     * at once, a finished scan offers either the back ad or a clean-or-exit dialog, and an
     * unfinished scan shows the scanning dialog unless the permission panel is up.
     */
    override fun handleBackPress() {
        if (cleaning) {
            Toast.makeText(
                this,
                if (noJunkFound) "Please wait a moment." else "Please wait for the cleaning process to complete.",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val currentState = viewModel.uiState.value
        if (currentState.status == JunkStatus.Cleaned) {
            finish()
            return
        }

        if (scanCompleted) {
            if (noJunkFound) {
                showBackInterstitial()
            } else {
                // Confirming runs startClean; declining goes through the back interstitial, which
                // finishes the activity.
                Dialogs.showConfirmDialog(
                    this,
                    getString(R.string.unsaved_changes),
                    getString(R.string.junk_files_exit_dialog_msg),
                    getString(R.string.clean_now),
                    getString(R.string.exit),
                    { startClean() },
                    { showBackInterstitial() })
            }
        } else {
            if (permissionPending) showBackInterstitial() else {
                scanStarted = true
                Dialogs.showMessageDialog(
                    this,
                    getString(R.string.scanning_in_progress),
                    getString(R.string.scanning_in_progress_desc),
                    { scanStarted = false },
                    { showBackInterstitial() })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already in place while the base class is
        // being created.
        screenName = "JunkCleanerActivity"
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = ActivityJunkCleanerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // enableEdgeToEdge lets content draw behind the system bars, so the root is padded by
        // their insets to keep its views clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        AppUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.new_ui_blue), binding.mainLayout)
        binding.topBar.txtTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.topBar.toolbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.new_ui_blue))

        // One stream is enough for the single completion sound; loading it now means soundId is
        // ready when onCleanFinished plays it.
        soundPool = SoundPool.Builder().setMaxStreams(1).build()
        soundId = soundPool.load(this, R.raw.done_sound, 1)

        Analytics.logEvent(currentActivity(), "JUNK_CLEANER_DONE")

        // Posted on the root view's queue with a 50 ms delay, so the check runs after onCreate has
        // returned rather than inside it.
        binding.root.postDelayed({ checkStoragePermission() }, 50L)
    }

    fun checkStoragePermission() {
        val activity = currentActivity()
        // Android 11 and above needs all-files access; older versions rely on the write-storage
        // permission. onResume repeats the same test.
        val hasPermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Environment.isExternalStorageManager()
            else ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED

        if (!hasPermission) {
            // Marks the screen as waiting, so the launchers and onResume know to continue to
            // initJunkAdapters once access arrives.
            permissionPending = true
            AppUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.theme_white), binding.mainLayout)
            val item = binding.noPermissionLayout
            val cleanerToolbar = item.topBar
            c_2.Q(item.permissionLayout)
            c_2.O(binding.dataLayout)
            showNativeAd(
                RemoteFlags.junkPermissionNativeType,
                "JUNK_CLEANER_PERMISSION_NATIVE_ID",
                RemoteFlags.junkPermissionNativeEnabled,
                binding.noPermissionLayout.nativeContainer
            )

            val btnAllow = item.btnAllow
            cleanerToolbar.txtTitle.text = getString(R.string.junk_cleaner)
            cleanerToolbar.btnBack.setOnClickListener { handleBackPress() }
            item.descText.text = getString(R.string.desc_files_permission)
            item.guideText.text = getString(R.string.guide_text)
            btnAllow.text = getString(R.string.allow)
            // On Android 11+ the button opens this package's all-files-access settings page
            // through settingsLauncher; below that it shows the runtime permission dialog.
            btnAllow.setOnClickListener {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    settingsLauncher.launch(Intent(
                        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:$packageName")
                    ))
                } else permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        } else initJunkAdapters()
    }

    fun showBackInterstitial() {
        // finish is passed as the ad call's completion callback, so the activity closes after the
        // interstitial flow rather than before it.
        adsManager().showInterstitial(
            "JUNK_CLEANER_BACK_INTERSTITIAL_KEY", currentActivity(), RemoteFlags.junkBackInterstitialEnabled
        ) { finish() }
    }

    fun startClean() {
        val btnClean = binding.btnClean
        // Captured before branching; the nothing-found path does not use it.
        pendingCleanSize = selectedFiles.sumOf { it.junkSize }
        AppUtils.log("Selected Junk Files Go For Clean: $selectedFiles")

        // With nothing found there is nothing to delete: no clean event is sent, and the five
        // category rows are faded out before the done layout appears.
        if (noJunkFound) {
            cleaning = true
            c_2.O(btnClean)
            removeCategoriesAnimated(
                listOf(
                    binding.junkWithLineView,
                    binding.temporaryWithLineView,
                    binding.cacheLayoutWithLineView,
                    binding.residualWithLineView,
                    binding.emptyFilesLineView),
                binding.junkCleanItems
            ) {
                cleaning = false
                c_2.Q(binding.lyCleaningDone)
            }
        } else if (pendingCleanSize > 0) {
            cleaning = true
            // The actual clean is requested from the view model with the selected byte count;
            // everything after this in the branch is presentation.
            viewModel.onEvent(JunkParamJob.CleanJunk(pendingCleanSize))
            AppUtils.isAppOpenAllowed = false
            c_2.O(binding.txtJunkFound)
            c_2.O(btnClean)
            binding.txtScanStatus.text = getString(R.string.cleaning_junk)
            // Records in preferences that a junk clean has been started at least once.
            preferences().editor.putBoolean("FIRST_TIME_JUNK_CLEAN_DONE", true).apply()
            binding.junkArrow.setImageResource(R.drawable.down_arrow)
            binding.tempArrow.setImageResource(R.drawable.down_arrow)
            binding.cacheArrow.setImageResource(R.drawable.down_arrow)
            binding.emptyFilesArrow.setImageResource(R.drawable.down_arrow)
            binding.residualArrow.setImageResource(R.drawable.down_arrow)

            c_2.P(binding.junkFilesRecycler)
            c_2.P(binding.residualRecycler)
            c_2.P(binding.tempRecycler)
            c_2.P(binding.cacheRecycler)
            c_2.P(binding.emptyFilesRecycler)
            binding.scrollView.smoothScrollTo(0, 0)
            // The formatted size is split on its space into number and unit, for example "12.34
            // MB" into "12.34" and "MB". The destructuring needs both parts to be present.
            val (trimmedValue, trimmedString) = SizeFormatter.format(2, pendingCleanSize)
                .trim().split(" ")

            binding.tvDataUnit.text = trimmedString

            // Labels and their starting texts are paired by index. tvData starts from the bare
            // number, while each category label starts from its current text, which carries its
            // unit.
            val cleanerList = listOf(
                binding.tvData,
                binding.junkFilesSizeTv,
                binding.tempFilesSizeTv,
                binding.cacheFilesSizeTv,
                binding.residualFilesSizeTv,
                binding.emptyFilesFilesSizeTv
            )
            val sizeList = listOf(
                trimmedValue,
                binding.junkFilesSizeTv.text.toString(),
                binding.tempFilesSizeTv.text.toString(),
                binding.cacheFilesSizeTv.text.toString(),
                binding.residualFilesSizeTv.text.toString(),
                binding.emptyFilesFilesSizeTv.text.toString()
            )

            val onProgress: (Int) -> Unit = { progress ->
                binding.mainProgressBar.progress = progress
                updateProgressColor(progress, ProgressColors.junkColors)
            }
            val onCleanFinished: () -> Unit = {
                if (!cleanFinished) {
                    cleanFinished = true
                    cleaning = false
                    c_2.O(binding.scrollView)
                    c_2.Q(binding.lyCleaningDone)
                    soundPool.play(soundId, 1f, 1f, 1, 0, 1f)
                }
            }

            if (cleanerList.size != sizeList.size) return

            val textViewAnimators = mutableListOf<ValueAnimator>()

            // Each label is parsed and counted down to 0. For example, "45.6 MB" animates from
            // 45.6 to 0 over 3000 ms and shows as "12.3 MB" midway. A label whose first part is
            // not a number gets no animator, and tvData shows only the number because its text has
            // no unit part.
            cleanerList.forEachIndexed { index, textView ->
                val parts = sizeList[index].trim().split(" ")

                val numericValue = parts[0].toFloatOrNull() ?: return@forEachIndexed
                val unit = if (parts.size == 2) parts[1] else ""

                ValueAnimator.ofFloat(numericValue, 0f).apply {
                    duration = 3000L
                    interpolator = LinearInterpolator()
                    addUpdateListener { animation ->
                        val current = animation.animatedValue as Float
                        textView.text = String.format(Locale.US, "%.1f %s", current, unit).trim()
                    }
                    // Every size animator reports its end here as well; the cleanFinished flag
                    // means only the first end switches to the done layout and plays the sound.
                    doOnEnd { onCleanFinished() }
                    textViewAnimators.add(this)
                }
            }

            // The progress bar runs from 100 down to 0 over the same 3 s as the labels, retinting
            // the top card on each frame through the color list.
            val progressAnimator = ValueAnimator.ofInt(100, 0).apply {
                duration = 3000L
                interpolator = LinearInterpolator()
                addUpdateListener {
                    onProgress(it.animatedValue as Int)
                }
                doOnEnd { onCleanFinished() }
            }

            // All animators start together with the same duration and linear timing, so the labels
            // and the bar reach zero at about the same moment.
            textViewAnimators.forEach { it.start() }
            progressAnimator.start()
        } else {
            // Reached when the selection sums to 0 bytes.
            Toast.makeText(currentActivity(), "Selected 0B, Can't clean!", Toast.LENGTH_SHORT).show()
        }
    }

    fun updateCategoryIcon(junk: Junk, category: JunkCategory) {
        val categorySelected = when (category) {
            JunkCategory.TEMP_FILES -> temporaryFilesList
            JunkCategory.CACHE_FILES -> cacheList
            JunkCategory.APK_FILES -> apkList
            // RESIDUAL_FILES is checked against residualList, like the other categories.
            JunkCategory.RESIDUAL_FILES -> residualList
            JunkCategory.EMPTY_FILES -> emptyFoldersList
        }

        val categoryIcon = when (category) {
            JunkCategory.TEMP_FILES -> binding.selectedIconTemp
            JunkCategory.CACHE_FILES -> binding.selectedIconCache
            JunkCategory.APK_FILES -> binding.selectedIconJunk
            JunkCategory.RESIDUAL_FILES -> binding.selectedIconResidual
            JunkCategory.EMPTY_FILES -> binding.selectedIconEmptyFiles
        }
        // containsAll is true for an empty category, so a category with no files shows the
        // selected tick. For example, with selection [a, c], a category [a] shows selected and a
        // category [a, b] does not.
        val allSelected = selectedFiles.containsAll(categorySelected)
        val selectIcon = if (allSelected) R.drawable.ic_select_round_blue
        else R.drawable.ic_unselect_round

        categoryIcon.setImageResource(selectIcon)

        // Keeps the clean button's size label in step with the tick that was just set.
        updateCleanButton()
    }

    /**
     * Removes the permission panel and preloads the result interstitial. It then routes clicks to
     * onClick, wires the expand arrows, asks the view model to scan, attaches the five adapters
     * and starts collecting state. The launchers and onResume call it once access is granted.
     */
    fun initJunkAdapters() {
        c_2.O(binding.noPermissionLayout.permissionLayout)

        binding.topBar.txtTitle.text = getString(R.string.junk_cleaner)
        adsManager().loadInterstitialAd(
            currentActivity(),
            "JUNK_CLEANER_RESULT_INTERSTITIAL_KEY",
            RemoteFlags.junkResultInterstitialEnabled,
            RemoteFlags.junkResultInterstitialPreload
        )

        binding.apply {
            temporaryConstraintsMain.setOnClickListener(this@JunkCleanerActivity)
            cacheLayoutWithLineView.setOnClickListener(this@JunkCleanerActivity)
            residualWithLineView.setOnClickListener(this@JunkCleanerActivity)
            selectedIconTemp.setOnClickListener(this@JunkCleanerActivity)
            emptyFilesLineView.setOnClickListener(this@JunkCleanerActivity)
            temporaryWithLineView.setOnClickListener(this@JunkCleanerActivity)
            btnClean.setOnClickListener(
                this@JunkCleanerActivity)
            btnDone.setOnClickListener(this@JunkCleanerActivity)
            selectedIconResidual.setOnClickListener(this@JunkCleanerActivity)
            junkWithLineView.setOnClickListener(this@JunkCleanerActivity)
            selectedIconJunk.setOnClickListener(this@JunkCleanerActivity)
            selectedIconEmptyFiles.setOnClickListener(this@JunkCleanerActivity)
            selectedIconCache.setOnClickListener(this@JunkCleanerActivity)
            topBar.btnBack.setOnClickListener(this@JunkCleanerActivity)

            c_2.O(cacheRecycler)
            c_2.O(residualRecycler)
            // Each arrow toggles its list on the list's current visibility and swaps to the up or
            // down arrow to match.
            junkArrow.setOnClickListener {
                if (junkFilesRecycler.visibility == View.VISIBLE) {
                    c_2.P(junkFilesRecycler)
                    junkArrow.setImageResource(R.drawable.down_arrow)
                } else {
                    c_2.Q(junkFilesRecycler)
                    junkArrow.setImageResource(R.drawable.up_arrow)
                }
            }

            tempArrow.setOnClickListener {
                if (tempRecycler.visibility == View.VISIBLE) {
                    c_2.P(tempRecycler)
                    tempArrow.setImageResource(R.drawable.down_arrow)
                } else {
                    c_2.Q(tempRecycler)
                    tempArrow.setImageResource(R.drawable.up_arrow)
                }
            }

            emptyFilesArrow.setOnClickListener {
                if (emptyFilesRecycler.visibility == View.VISIBLE) {
                    c_2.P(emptyFilesRecycler)
                    emptyFilesArrow.setImageResource(R.drawable.down_arrow)
                } else {
                    c_2.Q(emptyFilesRecycler)
                    emptyFilesArrow.setImageResource(R.drawable.up_arrow)
                }
            }

            cacheArrow.setOnClickListener {
                if (cacheRecycler.visibility == View.VISIBLE) {
                    c_2.P(cacheRecycler)
                    cacheArrow.setImageResource(R.drawable.down_arrow)
                } else {
                    c_2.Q(cacheRecycler)
                    cacheArrow.setImageResource(R.drawable.up_arrow)
                }
            }

            // viewModels keeps the model across activity recreation, so a state that is already
            // Cleaned shows the already-cleaned result instead of starting another scan.
            val currentState = viewModel.uiState.value
            if (currentState.status == JunkStatus.Cleaned) viewModel.onEvent(ShowAlreadyCleaned)
            else viewModel.onEvent(StartScanning)

            temporaryFilesAdapter.activity = this@JunkCleanerActivity
            tempRecycler.apply {
                adapter = temporaryFilesAdapter
                layoutManager = object : LinearLayoutManager(this@JunkCleanerActivity) {}
                setHasFixedSize(true)
            }

            cacheRecycler.apply {
                adapter = cacheJunkAdapter
                layoutManager = object : LinearLayoutManager(this@JunkCleanerActivity) {}
                setHasFixedSize(true)
            }
            cacheJunkAdapter.activity = this@JunkCleanerActivity

            junkFilesRecycler.apply {
                adapter = apkJunkAdapter
                layoutManager = object : LinearLayoutManager(this@JunkCleanerActivity) {}
                setHasFixedSize(true)
            }
            apkJunkAdapter.activity = this@JunkCleanerActivity

            residualJunkAdapter.activity = this@JunkCleanerActivity
            residualRecycler.apply {
                adapter = residualJunkAdapter
                layoutManager = object : LinearLayoutManager(this@JunkCleanerActivity) {}
                setHasFixedSize(true)
            }

            emptyFilesAdapter.activity = this@JunkCleanerActivity
            emptyFilesRecycler.apply {
                adapter = emptyFilesAdapter
                layoutManager = object : LinearLayoutManager(this@JunkCleanerActivity) {}
                setHasFixedSize(true)
            }

            val scope = lifecycleScope

            // The collection is tied to the activity's lifecycleScope. Every state updates the
            // scan bar, and once it reaches 100 the empty-result flag is set and binding goes
            // through the scan-ad gate.
            scope.launch {
                viewModel.uiState.collect { state ->
                    loadingState = state
                    scanMainProgressBar.progress = state.percentage
                    if (state.percentage == 100) {
                        noJunkFound = state.allFiles.isEmpty()
                        showScanAd {
                            scanAdShown = true
                            bindScanState(state)
                        }
                    }
                }
            }
            // Keeps the scanning header showing the running total of everything found so far.
            // getOrElse leaves the unit blank if the formatted text has no second part.
            scope.launch {
                viewModel.uiState.collect { state ->
                    val foundSize = SizeFormatter.format(2, state.allFiles.sumOf { it.junkSize })
                        .trim().split(" ")
                    scanTvData.text = foundSize[0]
                    scanTvDataUnit.text = foundSize.getOrElse(1) { "" }
                }
            }
        }
    }

    /**
     * Toggles a whole category. If every item is already selected they are all removed; otherwise
     * they are removed and re-added so nothing appears twice. For example, list [a, b] with
     * selection [a, c] gives [c] and then [c, a, b]. The check runs on a snapshot copy of the
     * selection.
     */
    fun toggleCategorySelection(list: List<Junk>, category: JunkCategory) {
        val categoryIcon = when (category) {
            JunkCategory.TEMP_FILES -> binding.selectedIconTemp
            JunkCategory.CACHE_FILES -> binding.selectedIconCache
            JunkCategory.APK_FILES -> binding.selectedIconJunk
            JunkCategory.RESIDUAL_FILES -> binding.selectedIconResidual
            JunkCategory.EMPTY_FILES -> binding.selectedIconEmptyFiles
        }
        AppUtils.log("Selected Junk Size ${selectedFiles.size}")
        AppUtils.log("Current List Size ${list.size}")
        val currentSelection = selectedFiles.toList()
        if (currentSelection.containsAll(list)) {
            selectedFiles.removeAll(list)
            AppUtils.log("Selected Junk Size ${selectedFiles.size}")
            categoryIcon.setImageResource(R.drawable.ic_unselect_round)
        } else {
            selectedFiles.removeAll(list)
            selectedFiles.addAll(list)
            AppUtils.log("Selected Junk Size ${selectedFiles.size}")
            categoryIcon.setImageResource(R.drawable.ic_select_round_blue)
        }
        updateCleanButton()
    }

    /**
     * Only the first call starts the interstitial with loader and runs onDone afterwards. While
     * scanAdRequested stays set, later calls return without running onDone, so repeated
     * 100-percent states do not bind again through this gate.
     */
    fun showScanAd(onDone: () -> Unit) {
        if (scanAdRequested) return
        if (scanAdShown) {
            onDone()
            return
        }
        scanAdRequested = true

        adsManager().showInterstitialWithLoader(
            "JUNK_CLEANER_SCAN_INTERSTITIAL_KEY", currentActivity(), RemoteFlags.junkScanInterstitialEnabled
        ) {
            onDone()
        }
    }

    fun bindScanState(state: JunkLoadingState) {
        binding.apply {
            val sizeTextView = tvData
            val btnCleaner = btnClean
            // A remote flag chooses whether the native ad goes in the centered container or the
            // regular one.
            val layout = if (RemoteFlags.junkNativeCentered) nativeContainerCenter else nativeContainer
            showNativeAd(
                RemoteFlags.junkNativeType, "JUNK_CLEANER_NATIVE_ID", RemoteFlags.junkNativeEnabled, layout
            )
            c_2.Q(scrollView)
            c_2.O(lyScan)
            // With nothing found, the total label shows the no-junk text in a larger size and the
            // button label becomes Done.
            if (noJunkFound) {
                btnCleaner.text = getString(R.string.done)
                c_2.O(tvDataUnit)
                c_2.O(txtJunkFound)
                sizeTextView.textSize = 24f
                sizeTextView.text = getString(R.string.no_junk)
            }

            // The clean button appears after a 3.2 s delay only for a completed scan with no
            // delete progress.
            if (state.percentage == 100 && state.deleteProgress <= 0) {
                if (RemoteFlags.junkNativeEnabled) {
                    ViewAnimations.showDelayed(binding.btnClean, 3200L, currentActivity())
                } else {
                    ViewAnimations.showDelayed(binding.btnClean, 3200L, currentActivity())
                }
            } else c_2.O(btnCleaner)

            // From here on, back presses take the post-scan path in handleBackPress.
            scanCompleted = true
            txtScanStatus.text = getString(R.string.scan_completed)
            mainProgressBar.progress = state.percentage
            // Nothing found uses the clean color set; otherwise the junk color set. Either way the
            // list is indexed by the percentage.
            if (noJunkFound) updateProgressColor(
                state.percentage, ProgressColors.cleanColors
            ) else updateProgressColor(
                state.percentage, ProgressColors.junkColors
            )
            junkStatus.text = getString(R.string.complete)
            residualStatus.text = getString(R.string.complete)
            cacheStatus.text = getString(R.string.complete)
            tempStatus.text = getString(R.string.complete)
            emptyStatus.text = getString(R.string.complete)

            c_2.Q(junkCleanItems)
            if (!resultsApplied) {
                resultsApplied = true
                if (!noJunkFound) {
                    try {
                        apkList = state.apkList.toList()
                        cacheList = state.cacheList.toList()
                        temporaryFilesList = state.temporaryFilesList.toList()
                        residualList = state.residualList.toList()
                        // Empty folders are deduplicated by junkPath; the other categories are
                        // copied as they arrive.
                        emptyFoldersList = state.emptyFoldersList.toList().distinctBy { it.junkPath }
                        // Replaces any previous selection with every found file, so the whole scan
                        // result starts out selected.
                        selectedFiles.clear()
                        selectedFiles.addAll(state.allFiles)
                        // The total shows the bare number and tvDataUnit the unit, as the clean's
                        // count-down reads them.
                        val total = SizeFormatter.format(2, selectedFiles.sumOf { it.junkSize }).trim().split(" ")
                        sizeTextView.text = total[0]
                        tvDataUnit.text = total.getOrElse(1) { "" }
                        // Kind 2 writes the five size labels and each category's tick and arrow.
                        lifecycleScope.launch(block = JunkCleanerCoroutine(this@JunkCleanerActivity, 2))
                        updateCleanButton()
                        // The adapters receive the activity's own copies, the same lists that the
                        // ticks and toggles compare against.
                        temporaryFilesAdapter.submitList(temporaryFilesList)
                        cacheJunkAdapter.submitList(cacheList)
                        apkJunkAdapter.submitList(apkList)
                        residualJunkAdapter.submitList(residualList)
                        emptyFilesAdapter.submitList(emptyFoldersList)
                    } catch (e: Exception) {
                    }
                }
                // The five rows enter 200 ms apart, including when nothing was found.
                ViewAnimations.animateIn(junkWithLineView, 0L, this@JunkCleanerActivity)
                ViewAnimations.animateIn(temporaryWithLineView, 200L, this@JunkCleanerActivity)
                ViewAnimations.animateIn(cacheLayoutWithLineView, 400L, this@JunkCleanerActivity)
                ViewAnimations.animateIn(residualWithLineView, 600L, this@JunkCleanerActivity)
                ViewAnimations.animateIn(emptyFilesLineView, 800L, this@JunkCleanerActivity)
            }
        }
    }

    /**
     * Sums the selection, stores it in selectedSize and labels the clean button with a 1024-based
     * size. An empty or zero-byte selection leaves the button in the state set on the zero path
     * and returns early.
     */
    fun updateCleanButton() {
        AppUtils.log("Selected Junk Files: $selectedFiles")
        val size = selectedFiles.sumOf { it.junkSize }
        selectedSize = size

        if (size == 0L) {
            c_2.O(binding.btnClean)
            return
        }
        c_2.Q(binding.btnClean)
        val formattedSize = if (size <= 0L) {
            "0 B"
        } else {
            val units = arrayOf("B", "KB", "MB", "GB", "TB")
            val bytes = size.toDouble()
            // The digit group is the base-1024 log rounded down. For example, 1,572,864 bytes
            // gives log 2.0, so group 2, which is 1,572,864 / 1024² = "1.5 MB".
            val digitGroup = (Math.log10(bytes) / Math.log10(1024.0)).toInt()
            String.format(Locale.US, "%.1f %s", bytes / Math.pow(1024.0, digitGroup.toDouble()), units[digitGroup])
        }
        binding.btnClean.text = "${getString(R.string.clean)} ($formattedSize)"
    }

    fun setTopCardColor(layout: ConstraintLayout, index: Int, colors: List<String>) {
        // index is a percentage from 0 to 100, and each entry must be a color string that
        // Color.parseColor accepts; the same color tints the status bar, the card and the toolbar.
        val color = Color.parseColor(colors[index])
        AppUtils.tintStatusBar(this, color, binding.mainLayout)
        layout.backgroundTintList = ColorStateList.valueOf(color)
        binding.topBar.toolbarLayout.setBackgroundColor(color)
    }

    /**
     * Clicks on the category rows themselves do nothing. The tick icons toggle their category
     * unless nothing was found or a clean is running. The clean button starts the clean, Done
     * opens the result screen and finishes, and the back button follows handleBackPress.
     */
    override fun onClick(view: View?) {
        if (view != null) {
            val id = view.id
            if (id != binding.temporaryWithLineView.id && id != binding.cacheLayoutWithLineView.id &&
                id != binding.residualWithLineView.id && id != binding.emptyFilesLineView.id &&
                id != binding.junkWithLineView.id
            ) {
                if (id == binding.selectedIconJunk.id) {
                    if (!noJunkFound && !cleaning) {
                        toggleCategorySelection(apkList, JunkCategory.APK_FILES)
                        // Every row in the category is rebound so each item redraws against the
                        // updated selection.
                        apkJunkAdapter.notifyItemRangeChanged(0, apkList.size)
                    }
                } else if (id == binding.selectedIconCache.id) {
                    if (!noJunkFound && !cleaning) {
                        toggleCategorySelection(cacheList, JunkCategory.CACHE_FILES)
                        cacheJunkAdapter.notifyItemRangeChanged(0, cacheList.size)
                    }
                } else if (id != binding.selectedIconResidual.id) {
                    if (id == binding.selectedIconTemp.id) {
                        if (!noJunkFound && !cleaning) {
                            toggleCategorySelection(temporaryFilesList, JunkCategory.TEMP_FILES)
                            temporaryFilesAdapter.notifyItemRangeChanged(0, temporaryFilesList.size)
                        }
                    } else if (id == binding.selectedIconEmptyFiles.id) {
                        if (!noJunkFound && !cleaning) {
                            toggleCategorySelection(emptyFoldersList, JunkCategory.EMPTY_FILES)
                            emptyFilesAdapter.notifyItemRangeChanged(0, emptyFoldersList.size)
                        }
                    } else if (id == binding.btnClean.id) {
                        startClean()
                    } else if (id == binding.btnDone.id) {
                        val title = getString(
                            if (noJunkFound) R.string.no_junk_found else R.string.junk_cleaned_successfully
                        )
                        // For example, if selectedSize formats as "1.50 MB", the message reads
                        // that size followed by the cleaned string.
                        val message = if (noJunkFound) {
                            getString(R.string.junk_files_already_cleaned)
                        } else {
                            "${SizeFormatter.format(2, selectedSize)} ${getString(R.string.cleaned)}"
                        }
                        AppUtils.openResult(currentActivity(), "JunkCleaner", title, message)
                        finish()
                    } else if (id == binding.topBar.btnBack.id) {
                        handleBackPress()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The companion's selection outlives this instance, so it is emptied here to keep a later
        // screen from starting with stale picks.
        selectedFiles.clear()
        binding.mainProgressBar.progress = 0
        binding.mainProgressBar.invalidate()

        // The try block lets super.onDestroy still run if stopping or releasing the sound pool
        // throws.
        try {
            soundPool.stop(soundId)
            soundPool.release()
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        // A new intent is not merged into this screen: the current instance finishes and a fresh
        // one starts with the new intent.
        super.onNewIntent(intent)
        finish()
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Catches returns from the settings screen, or other ways access could change, that the
        // launcher callbacks did not handle. Clearing permissionPending first keeps
        // initJunkAdapters from running twice.
        if (permissionPending) {
            val activity = currentActivity()
            val hasAccess =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Environment.isExternalStorageManager()
                else ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            if (hasAccess) {
                permissionPending = false
                initJunkAdapters()
            }
        }
    }

}
