/*
 * Lets the user scan the device's photos or videos, pick some, delete them, and then hands the
 * freed total to ResultActivity. onCreate builds the layout, and after a 50 ms post it reads the
 * Type extra and checks storage access. setupScreen runs once access is held: it wires the grid,
 * asks the view model to load media, and collects the photo and video state flows into the shared
 * companion lists. The delete button goes through selectedItems, deletes each item through the
 * view model, keeps only the items that succeeded, rescans and opens the result. While a deletion
 * runs, isCleaning and isDeleting block back navigation; otherwise back press cancels both
 * collectors and finishes after an interstitial.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_loader

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import app.config.AdConfig

import app.feature.FeatureStore

import app.lock.viewmodel.MediaLoaderSource
import app.loader.MediaLoaderUiState

import app.model.MediaType

import app.tasks.ActivityCallbacks
import app.tasks.ActivityInjector
import app.tasks.InjectableActivity

import app.cleaner.model.MediaModel

import app.ui.adapter.MediaFeatureAdapter

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.c_2
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.databinding.ActivityMediaLoaderBinding
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.ResultActivity

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import kotlinx.coroutines.CoroutineScope

/**
 * The value of type picks photo or video behaviour: only "PhotoCleaner" takes the photo branch of
 * each if/when, and any other value takes the video branch. loadMedia, however, is called only for
 * the exact strings "PhotoCleaner" or "VideoCleaner".
 */
class MediaLoaderActivity : InjectableActivity(1) {
    lateinit var binding: ActivityMediaLoaderBinding
    /**
     * Assigned only in the delayed callback in onCreate, so anything that reads it must run after
     * that callback; reading a lateinit before it is assigned throws.
     */
    lateinit var type: String
    /**
     * Read from the intent in setupScreen; when true, the delete button skips deleting and opens
     * the result with the size of the whole selection.
     */
    private var isForCompress: Boolean = false
    /**
     * Set together with isCleaning when deletion starts, and cleared together with it after the
     * rescan; while set, an empty scan result does not open the result screen.
     */
    private var isDeleting: Boolean = false
    /**
     * Set when the storage check fails, so that onResume repeats the check after the user comes
     * back from the settings screen.
     */
    private var needsPermission: Boolean = false
    /**
     * Built in onCreate with a single stream and released in onDestroy; doneSoundId is the id
     * returned by load.
     */
    private lateinit var soundPool: SoundPool
    private var doneSoundId = 0
    @JvmField var isCleaning = false
    /**
     * Both ad flags are chosen per type in setupScreen and passed to preloadInterstitialAd.
     */
    private var isResultAdEnabled = false
    @JvmField var isScanAdEnabled = false
    /**
     * Makes runWithScanAd show its interstitial at most once per activity instance.
     */
    private var isScanAdShown = false
    @Inject
    lateinit var photoVideoAdapter: MediaFeatureAdapter
    /**
     * Despite their names, cleanupJob holds the video-state collector and scanJob holds the
     * photo-state collector; back press cancels both.
     */
    @JvmField var job: CoroutineScope? = null
    private var cleanupJob: Job? = null
    private var scanJob: Job? = null
    /**
     * viewModels() creates the view model lazily on first access, scoped to this activity.
     */
    private val mediaLoaderViewModel: MediaLoaderSource by viewModels()

    /** The view model as the Java helpers reach it. */
    fun getViewModel(): MediaLoaderSource = mediaLoaderViewModel
    private var isBackAdShown = false
    /**
     * Analytics key chosen per type in setupScreen and passed to preloadInterstitialAd.
     */
    @JvmField var resultAdKey = ""

    /**
     * These lists live in the companion, so they are shared by every instance and outlive the
     * activity; setupScreen clears all three before it loads anything.
     */
    companion object {
        /**
         * Replaced on each non-empty Success from either collector, so it holds only the latest
         * emitted media.
         */
        val scannedItems = ArrayList<MediaModel>()
        /**
         * The list that the delete loop goes through and that navigateToResult sums; after a
         * deletion it is cut down to the items that were actually deleted.
         */
        val selectedItems = ArrayList<MediaModel>()
        /**
         * Gains an item only when deleteMediaItem returns without throwing SecurityException.
         */
        val deletedItems = ArrayList<MediaModel>()

        /** The selected paths, and [selectedItems] under the name the selection callback uses. */
        val selectedPathList = ArrayList<String>()
        /**
         * Returns the same list object as selectedItems, not a copy, so a change made through
         * either name shows in both.
         */
        val selectedModelList: ArrayList<MediaModel> get() = selectedItems
        /** The scanned items, by the name the Java helpers read them under. */
        @JvmField val mediaItems = scannedItems
    }

    /** The media list's adapter, and whether a deletion is running, as the selection callback reads them. */
    fun getMediaAdapter(): MediaFeatureAdapter = photoVideoAdapter
    /**
     * Reflects isDeleting only; it stays false on the compress path, which never deletes.
     */
    val isProcessing: Boolean get() = isDeleting

    /**
     * The listener runs once the context is available, during super.onCreate, so photoVideoAdapter
     * is injected only from then on.
     */
    init {
        injected = false
        addOnContextAvailableListener(ActivityInjector(this, 1))
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts. A grant runs setupScreen and a denial finishes the activity.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            setupScreen()
        } else {
            finish()
        }
    }

    /**
     * Checks run in order: a running clean or delete only shows a toast and stays. Otherwise both
     * collectors are cancelled first, so a late Success cannot open ResultActivity after the user
     * has chosen to leave.
     */
    override fun handleBackPress() {
        when {
            isCleaning -> {
                Toast.makeText(this, "Please wait for the cleaning process to complete.", Toast.LENGTH_SHORT).show()
                return
            }
            isDeleting -> {
                Toast.makeText(currentActivity(), getString(R.string.deletion_in_progress), Toast.LENGTH_SHORT).show()
                return
            }
            else -> {
                cleanupJob?.cancel(null)
                scanJob?.cancel(null)
                // When the scanning interstitial is enabled for this type, runWithScanAd finishes
                // the activity after it; otherwise the per-type back interstitial is shown, and
                // finish runs from its callback.
                val isBackInterstitialEnable = if (type == "PhotoCleaner") { AdConfig.photoScanningInterstitialEnabled } else { AdConfig.videoScanningInterstitialEnabled }
                // Show the scanning interstitial once before going back.
                if (!isBackAdShown && isBackInterstitialEnable) {
                    runWithScanAd { finish() }
                } else {
                    val backAnalyticsKey = if (type == "PhotoCleaner") { "PHOTO_CLEAN_BACK_INTERSTITIAL_KEY" } else { "VIDEO_CLEAN_BACK_INTERSTITIAL_KEY" }
                    val backAdKey = if (type == "PhotoCleaner") { AdConfig.photoBackInterstitialEnabled } else { AdConfig.videoBackInterstitialEnabled }
                    adManager().showInterstitialAd(backAnalyticsKey, currentActivity(), backAdKey) { finish() }
                }
            }
        }
    }

    /**
     * On Android R and newer, the check needs all-files access; below R it needs
     * WRITE_EXTERNAL_STORAGE. With isBack true, as called from onResume, a missing permission just
     * finishes the activity. With false, the permission layout is shown instead. A granted
     * permission clears needsPermission, so later resumes skip the check, and then runs
     * setupScreen.
     */
    fun checkStoragePermission(isBack: Boolean) {
        if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) !Environment.isExternalStorageManager()
            else ContextCompat.checkSelfPermission(currentActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            needsPermission = true
            if (isBack) {
                finish()
            } else{
                binding.noPermissionLayout.apply {
                    c_2.Q(rootLayout)
                    topBar.titleText.text = getString(if (type == "PhotoCleaner") R.string.photo_cleaner else R.string.video_cleaner)
                    topBar.backButton.setOnClickListener { finish() }
                    descriptionText.text = getString(R.string.desc_files_permission)
                    guideText.text = getString(R.string.guide_text)
                    allowButton.text = getString(R.string.allow)
                    allowButton.setOnClickListener {
                        // On R and newer this opens the per-app all-files access screen; on older
                        // versions it opens the app details page, where storage access can be
                        // granted.
                        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            Intent().apply {
                                action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                                data = "package:$packageName".toUri()
                            }
                        } else {
                            Intent().apply {
                                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                data = "package:$packageName".toUri()
                            }
                        }
                        startActivity(intent)
                    }
                }
                // needsPermission stays true, so when the user returns from settings, onResume
                // repeats the check with isBack true.
                return
            }
        }
        else{
            needsPermission = false
            setupScreen()
        }
    }

    /**
     * Sums longSize over selectedItems: for example, items of 1000 and 2500 give Cleaned = 3500.
     * Only "PhotoCleaner" reports From as "PhotoClean"; every other type reports "VideoClean". The
     * activity then finishes, so back from the result does not return here.
     */
    fun navigateToResult(isWithoutPhotos: Boolean) {
        // Get the total size of the selected items.
        var totalSize = 0L
        for (item in selectedItems) {
            totalSize += item.longSize
        }
        // Navigate to ResultActivity.
        val intent = Intent(currentActivity(), ResultActivity::class.java)
        when (type) {
            "PhotoCleaner" -> {
                intent.putExtra("From", "PhotoClean")
                intent.putExtra("Cleaned", totalSize)
                intent.putExtra("WithoutMedia", isWithoutPhotos)
            }
            else -> {
                intent.putExtra("From", "VideoClean")
                intent.putExtra("Cleaned", totalSize)
                intent.putExtra("WithoutMedia", isWithoutPhotos)
            }
        }
        startActivity(intent)
        finish()
    }

    /**
     * The order matters: the permission layout is hidden, the ad flags and key are chosen, and the
     * shared lists are cleared before the load is requested. Both collectors start after that, so
     * items left from an earlier instance never mix with the new scan.
     */
    private fun setupScreen() {
        c_2.O(binding.noPermissionLayout.rootLayout)
        isResultAdEnabled = if (type == "PhotoCleaner") { AdConfig.photoResultInterstitialEnabled } else { AdConfig.videoResultInterstitialEnabled }
        isScanAdEnabled = if (type == "PhotoCleaner") { AdConfig.photoResultPreloadEnabled } else { AdConfig.videoResultPreloadEnabled }
        resultAdKey = if (type == "PhotoCleaner") { "PHOTO_CLEAN_RESULT_INTERSTITIAL_KEY" } else { "VIDEO_CLEAN_RESULT_INTERSTITIAL_KEY" }
        scannedItems.clear()
        selectedItems.clear()
        deletedItems.clear()
        isForCompress = intent.getBooleanExtra("isForCompress", false)
        val picList: MutableList<MediaModel> = ArrayList()
        val vidList: MutableList<MediaModel> = ArrayList()
        adManager().preloadInterstitialAd(currentActivity(), resultAdKey, isResultAdEnabled, isScanAdEnabled)
        val subTitle = binding.tvAllType
        val title = binding.title
        val animationView: LottieAnimationView = binding.loadingLayout.animationView
        val titleText: TextView = binding.loadingLayout.fetchingText
        val loadingTitleText: TextView = binding.loadingLayout.titleView
        val recyclerView = binding.recMedia
        // The adapter and its selection callback are attached before the load starts, so the first
        // Success can fill the grid straight away.
        recyclerView.adapter = adapter
        adapter.onSelectionChanged = ActivityCallbacks(this, 1)
        // Shows the media as a two-column grid.
        recyclerView.layoutManager = GridLayoutManager(currentActivity(), 2)
        recyclerView.setHasFixedSize(true)
        when (type) {
            "PhotoCleaner" -> {
                loadingTitleText.text = ContextCompat.getString(currentActivity(), R.string.photo_cleaner)
                titleText.text = ContextCompat.getString(currentActivity(), R.string.fetching_all_photos)
                animationView.setAnimation(R.raw.photo_cleaner_anim)
                title.text = getString(R.string.photo_cleaner)
                subTitle.text = getString(R.string.all_photos)
                // Marks the feature as used every time setupScreen runs, before any media has
                // loaded.
                FeatureStore.markFeatureUsed(currentActivity(), "PHOTO_CLEANER_DONE")
            }
            else -> {
                loadingTitleText.text = ContextCompat.getString(currentActivity(), R.string.video_cleaner)
                titleText.text = ContextCompat.getString(currentActivity(), R.string.fetching_all_videos)
                animationView.setAnimation(R.raw.video_cleaner_anim)
                title.text = getString(R.string.video_cleaner)
                subTitle.text = getString(R.string.all_videos)
                FeatureStore.markFeatureUsed(currentActivity(), "VIDEO_CLEANER_DONE")
            }
        }
        binding.backArrow.setOnClickListener {
            handleBackPress()
        }
        // Nothing is loaded for a type other than these two exact strings, so neither flow gets a
        // load request from here.
        if (type == "PhotoCleaner") {
            mediaLoaderViewModel.loadMedia(MediaType.PHOTO, currentActivity())
        } else if (type == "VideoCleaner") {
            mediaLoaderViewModel.loadMedia(MediaType.VIDEO, currentActivity())
        }
        // Launched in lifecycleScope, so it is cancelled when the activity is destroyed.
        // collectLatest drops an unfinished block when a newer state arrives.
        scanJob = lifecycleScope.launch {
            mediaLoaderViewModel.imagesUiState.collectLatest { uiState ->
                when (uiState) {
                    is MediaLoaderUiState.Loading -> Unit
                    is MediaLoaderUiState.Error -> {
                        // On error, only the loading layout changes; the grid and counts stay as
                        // they were.
                        c_2.O(binding.loadingLayout.root)
                    }
                    is MediaLoaderUiState.Success -> {
                        val photos = uiState.photos
                        // No media found, so go straight to the result with WithoutMedia = true.
                        // The selection was just cleared, so Cleaned is 0. The rescan after a
                        // delete leaves the result to the delete, which opens it with Cleaned.
                        if (photos.isEmpty()) {
                            if (!isDeleting) navigateToResult(true)
                        } else {
                            // Replaces rather than appends, so each Success emission leaves
                            // scannedItems holding only the latest media.
                            scannedItems.clear()
                            scannedItems.addAll(photos)
                            adapter.submitList(photos)
                            animationView.pauseAnimation()
                            c_2.O(binding.loadingLayout.root)
                            binding.tvAllType.text = getString(R.string.all_photos)
                            c_2.Q(binding.tvAllType)
                            binding.tvQuantitySize.text = "${photos.count { it.dataType == 2 }} Photos"
                            c_2.Q(binding.tvQuantitySize)
                        }
                    }
                }
            }
        }
        // This collector is kept as well, so back press can cancel it and a late video Success cannot
        // open ResultActivity after the user has left.
        cleanupJob = lifecycleScope.launch {
            // Both collectors run whatever the type, and each Success replaces scannedItems and
            // the adapter list, so the last Success from either flow decides what is shown.
            mediaLoaderViewModel.videosUiState.collectLatest { uiState ->
                when (uiState) {
                    is MediaLoaderUiState.Loading -> Unit
                    is MediaLoaderUiState.Error -> {
                        c_2.O(binding.loadingLayout.root)
                    }
                    is MediaLoaderUiState.Success -> {
                        val videos = uiState.videos
                        if (videos.isEmpty()) {
                            if (!isDeleting) navigateToResult(true)
                        } else {
                            scannedItems.clear()
                            scannedItems.addAll(videos)
                            adapter.submitList(videos)
                            animationView.pauseAnimation()
                            c_2.O(binding.loadingLayout.root)
                            binding.tvAllType.text = getString(R.string.all_videos)
                            c_2.Q(binding.tvAllType)
                            binding.tvQuantitySize.text = "${videos.count { it.dataType == 2 }} Videos"
                            c_2.Q(binding.tvQuantitySize)
                        }
                    }
                }
            }
        }
        // Passes the check box's new state, so a tap toggles between selecting and clearing
        // everything.
        binding.checkSelectAll.setOnClickListener {
            updateSelectAll(binding.checkSelectAll.isChecked)
        }
        // Three cases: an empty selection shows a toast; the normal path deletes; the compress
        // path opens the result without deleting anything.
        binding.btnDelete.setOnClickListener {
            when {
                selectedItems.isEmpty() -> {
                    Toast.makeText(currentActivity(), getString(R.string.please_select_item), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                !isForCompress -> {
                    // Both flags are set before the coroutine starts, so back press is blocked for
                    // the whole loop and the rescan that follows.
                    isCleaning = true
                    isDeleting = true
                    c_2.O(binding.lyMedia)
                    binding.lyDeleting.apply {
                        c_2.Q(root)
                        deletingTv.text = getString(if (type == "PhotoCleaner") { R.string.deleting_images } else { R.string.deleting_videos })
                    }
                    // Kept as a Double so the division yields fractions: with 4 items, progress
                    // goes 0.25, 0.5, 0.75 and 1.0, shown as 25 to 100.
                    val totalCount = selectedItems.size.toDouble()
                    lifecycleScope.launch {
                        // Delete the selected items one by one while showing the progress.
                        selectedItems.forEachIndexed { index, item ->
                            val progress = ((index + 1) / totalCount).toFloat()
                            binding.lyDeleting.progressLayout.setProgress((progress * 100).toInt())
                            binding.lyDeleting.progressText.text = "${index + 1}"
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                // On R and newer each item waits 580 ms, so 10 items take at least
                                // 5.8 s; older versions delete without waiting.
                                delay(580)
                            }
                            try {
                                mediaLoaderViewModel.deleteMediaItem(currentActivity(), item)
                                deletedItems.add(item)
                            } catch (e: SecurityException) {
                                // Neither MediaStore nor the file system let it go; it stays out
                                // of what the result reports as cleaned.
                            }
                        }
                        // Keeps only the items that were deleted: with 5 selected and 1 throwing,
                        // 4 remain, and Cleaned sums only those 4.
                        selectedItems.retainAll(deletedItems)
                        // The rescan feeds the same flows. isDeleting is still true here, so an
                        // empty rescan does not open the result with WithoutMedia = true; this
                        // path opens it 500 ms later with false.
                        mediaLoaderViewModel.scanMedia(currentActivity(), if (type == "PhotoCleaner") MediaType.PHOTO else MediaType.VIDEO)
                        delay(500)
                        isCleaning = false
                        isDeleting = false
                        navigateToResult(false)
                    }
                }
                else -> {
                    // Compress mode: the result gets the size of the full selection, and no files
                    // are deleted.
                    navigateToResult(false)
                }
            }
        }
    }

    /**
     * Another name for the injected adapter, so setupScreen and updateSelectAll refer to one
     * instance.
     */
    private val adapter: MediaFeatureAdapter
        get() = photoVideoAdapter

    /**
     * Also sets the check box itself, so a call from code keeps the box, the label and the adapter
     * in step. The label names the opposite action: "unselect all" while everything is selected.
     */
    fun updateSelectAll(isChecked: Boolean) {
        if (isChecked) {
            binding.tvSelectAll.text = getString(R.string.unselect_all)
            binding.checkSelectAll.isChecked = true
            adapter.selectAll(true)
        }
        else {
            binding.checkSelectAll.isChecked = false
            binding.tvSelectAll.text = getString(R.string.select_all)
            adapter.selectAll(false)
        }
    }

    /**
     * The flag is set before the ad is requested, so a second call, even during the ad, runs
     * onComplete at once without showing anything.
     */
    private fun runWithScanAd(onComplete: () -> Unit) {
        if (isScanAdShown) {
            onComplete.invoke()
            return
        }
        isScanAdShown = true
        val isAdEnabled = if (type == "PhotoCleaner") { AdConfig.photoScanningInterstitialEnabled } else { AdConfig.videoScanningInterstitialEnabled }
        val interstitialAdKey = if (type == "PhotoCleaner") { "PHOTO_CLEAN_SCANNING_INTERSTITIAL_KEY" } else { "VIDEO_CLEAN_SCANNING_INTERSTITIAL_KEY" }
        // onComplete runs from the ad listener, so the caller's finish waits for the ad flow to
        // end.
        adManager().showInterstitialAdWithListener(interstitialAdKey, currentActivity(), isAdEnabled) { onComplete.invoke() }
    }

    override fun onCreate(bundle: Bundle?) {
        // Assigned before super.onCreate, so it is already set when the base onCreate and
        // injection run.
        screenName = "MediaLoaderActivity"
        super.onCreate(bundle)
        enableEdgeToEdge()
        binding = ActivityMediaLoaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The root is padded by the system-bar insets because edge-to-edge lets content draw
        // behind the bars. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        soundPool = SoundPool.Builder().apply { setMaxStreams(1) }.build()
        doneSoundId = soundPool.load(this, R.raw.done_sound, 1)
        // Load the media type
        binding.root.postDelayed({
            // A missing extra falls back to a value that matches neither type name, so the video
            // branches apply and no load is requested.
            type = intent.getStringExtra("Type") ?: ""
            checkStoragePermission(false)
        }, 50)
    }

    override fun onDestroy() {
        // stop and release are wrapped together; a failure in either is ignored, and
        // super.onDestroy still runs.
        try {
            soundPool.stop(doneSoundId)
            soundPool.release()
        } catch (e: Exception) {
            // Failures while releasing the sound pool are ignored.
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Only set after a failed check, so the first resume skips this and the delayed check in
        // onCreate does the initial work.
        if (needsPermission) {
            checkStoragePermission(true)
        }
    }
}
