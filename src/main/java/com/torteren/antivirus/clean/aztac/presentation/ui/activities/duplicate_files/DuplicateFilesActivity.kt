/*
 * Gates duplicate-file browsing behind storage access, then shows storage usage, a native ad and
 * four category tiles. onCreate builds the view binding by hand and, shortly after, calls
 * checkPermissions, which shows either the permission layout or the content. When access is
 * missing, the allow button opens the all-files-access settings screen on Android R and above, or
 * requests the storage permissions below R. The two result launchers and onResume then re-check
 * access and switch to the content once it is present. Tapping a tile goes through an interstitial
 * call and opens ShowDuplicatesActivity with the tile's category as the "From" extra.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files

import app.ads2.NativeAdActivity
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.d1_2
import com.bumptech.glide.c_2
import com.bumptech.glide.f_2
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files.components.CircularProgressView
import common.setStatusBarLight
import config.AdsVariables
import databinding.ActivityDuplicateFilesBinding
import app.provider.AppComponent
import permission.NoPermissionBinding
import app.work.TopBarBinding
import ui.BaseUiModel

class DuplicateFilesActivity : NativeAdActivity() {

    companion object {
        const val DEFAULT_MODE = 0

    }

    lateinit var binding: ActivityDuplicateFilesBinding

    /**
     * Despite its name, true means access was missing when checked and the permission layout is
     * showing, and onResume re-checks access only while it is true. Every path that reaches
     * showContent after a grant first sets it back to false. Activity results arrive before
     * onResume, so this reset keeps a returning launcher and the following onResume from both
     * calling showContent.
     */
    var permissionGranted = false

    /**
     * Makes injectDependencies run its body at most once, however many times it is called.
     */
    var injected = false

    init {
        // The listener fires during super.onCreate, so the fields set in injectDependencies are
        // ready for the code after that call.
        addOnContextAvailableListener { injectDependencies() }
    }

    override fun injectDependencies() {
        if (!injected) {
            injected = true
            val singletonComponent = (generatedComponent() as AppComponent).singletonComponent
            configRepository = singletonComponent.configRepositoryProvider.get()
            prefsStore = singletonComponent.prefsStoreProvider.get()
            notificationHolder = singletonComponent.notificationHolderProvider.get()
            adsViewModel = singletonComponent.adsViewModelProvider.get()
            singletonComponent.subscriptionPurchaseHandlerProvider.get()
            singletonComponent.injectedServiceProvider.get()
            adsHelper = singletonComponent.adsHelperProvider.get()
            nativeAdLoader = singletonComponent.nativeAdLoaderProvider.get()
            utilityHelper = singletonComponent.utilityHelperProvider.get()
            networkChecker = singletonComponent.networkCheckerProvider.get()
            networkSettingsHolder = singletonComponent.networkSettingsHolderProvider.get()
        }
    }

    /**
     * finish is passed as the callback rather than called directly, so the screen closes only when
     * showInterstitialWithId invokes it.
     */
    override fun handleBackPressed() {
        interstitialManager.showInterstitialWithId(
            "DUPLICATE_FILES_BACK_INTERSTITIAL_KEY",
            mActivity,
            AdsVariables.duplicateFilesBackInterstitialEnable
        ) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the base class sees this value during its own onCreate.
        screenName = "DuplicateFilesActivity"
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val view = layoutInflater.inflate(R.layout.activity_duplicate_files, null, false)

        // Binds the inflated layout; the first missing view aborts with its resource name
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        // Views that are only null-checked and not kept still make onCreate throw if the layout
        // lacks them; the rest are kept for the binding.
        if (f_2.i(R.id.cardView, view) as CardView? == null) missingView(R.id.cardView)
        val circularProgressView = f_2.i(R.id.circularProgressView, view) as CircularProgressView?
            ?: missingView(R.id.circularProgressView)
        val dataLayout = f_2.i(R.id.dataLayout, view) as ConstraintLayout? ?: missingView(R.id.dataLayout)
        if (f_2.i(R.id.dot_ram, view) as ImageView? == null) missingView(R.id.dot_ram)
        if (f_2.i(R.id.dot_space, view) as ImageView? == null) missingView(R.id.dot_space)
        val lyAudios = f_2.i(R.id.ly_audios, view) as LinearLayout? ?: missingView(R.id.ly_audios)
        val lyDocument = f_2.i(R.id.ly_document, view) as LinearLayout? ?: missingView(R.id.ly_document)
        if (f_2.i(R.id.ly_percent, view) as LinearLayout? == null) missingView(R.id.ly_percent)
        val lyPhotos = f_2.i(R.id.ly_photos, view) as LinearLayout? ?: missingView(R.id.ly_photos)
        if (f_2.i(R.id.ly_ram_used, view) as ConstraintLayout? == null) missingView(R.id.ly_ram_used)
        if (f_2.i(R.id.ly_space_used, view) as ConstraintLayout? == null) missingView(R.id.ly_space_used)
        val lyVideos = f_2.i(R.id.ly_videos, view) as LinearLayout? ?: missingView(R.id.ly_videos)
        // The inflated root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val main = view as ConstraintLayout
        val nativeContainer = f_2.i(R.id.native_container, view) as LinearLayout?
            ?: missingView(R.id.native_container)
        val noPermissionView = f_2.i<View>(R.id.no_permission_layout, view) ?: missingView(R.id.no_permission_layout)
        val noPermissionLayout = NoPermissionBinding.bind(noPermissionView)
        val topBarView = f_2.i<View>(R.id.top_bar, view) ?: missingView(R.id.top_bar)
        val topBar = TopBarBinding.bind(topBarView)
        val txtPercent = f_2.i(R.id.txt_percent, view) as TextView? ?: missingView(R.id.txt_percent)
        val txtRamUsed = f_2.i(R.id.txt_ram_used, view) as TextView? ?: missingView(R.id.txt_ram_used)
        val txtSpaceUsed = f_2.i(R.id.txt_space_used, view) as TextView? ?: missingView(R.id.txt_space_used)

        // The root view is passed in two positions, so the binding's root and main entries are the
        // same view.
        binding = ActivityDuplicateFilesBinding(
            main, circularProgressView, dataLayout, lyAudios,
            lyDocument, lyPhotos, lyVideos, main,
            nativeContainer, noPermissionLayout, topBar, txtPercent, txtRamUsed, txtSpaceUsed
        )
        setContentView(main)
        // With edge-to-edge enabled the content draws under the system bars, so the root is padded
        // by their insets. Returning the insets unconsumed lets child views see them too.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Posting to the root view's queue with a 50 ms delay runs the permission check and the
        // layout swap after onCreate has returned.
        binding.main.postDelayed({ checkPermissions() }, 50L)
    }

    override fun onResume() {
        super.onResume()
        // Covers a return from elsewhere while the permission layout is up. When the flag is
        // false, because the content is already shown or access was never missing, nothing
        // happens.
        if (permissionGranted) {
            if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Environment.isExternalStorageManager() else ContextCompat.checkSelfPermission(
                    mActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                permissionGranted = false
                showContent()
            }
        }
    }

    fun checkPermissions() {
        // On R and above only all-files access counts; below R only WRITE_EXTERNAL_STORAGE is
        // checked. Example: on an API 29 device with write granted, this goes straight to
        // showContent and the flag stays false.
        if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) !Environment.isExternalStorageManager() else ContextCompat.checkSelfPermission(
                mActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionGranted = true
            showPermissionLayout()
        } else showContent()
    }

    fun showPermissionLayout() {

        c_2.Q(binding.noPermissionLayout.root)
        c_2.O(binding.contentLayout)

        binding.noPermissionLayout.topBar.tvTitle.text = getString(R.string.duplicate_files)
        // Back is routed through the back dispatcher, the same way as the system back gesture,
        // rather than by calling finish directly.
        binding.noPermissionLayout.topBar.ivBackArrow.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.noPermissionLayout.tvDescription.text = getString(R.string.desc_files_permission)
        binding.noPermissionLayout.tvGuide.text = getString(R.string.guide_text)

        binding.noPermissionLayout.btnAllow.text = getString(R.string.allow)
        binding.noPermissionLayout.btnAllow.setOnClickListener {
            // Mirrors the check in checkPermissions: all-files access is granted on its settings
            // screen on R and above, the storage permissions are asked for below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) settingsLauncher.launch(
                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:$packageName"))
            )
            else {
                // Both permissions are requested together, but storagePermissionLauncher looks
                // only at WRITE_EXTERNAL_STORAGE when the result arrives.
                storagePermissionLauncher.launch(
                    arrayOf<String>(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                )
            }

        }

    }

    fun showContent() {

        c_2.O(binding.noPermissionLayout.root)
        c_2.Q(binding.contentLayout)
        setStatusBarLight(mActivity, ContextCompat.getColor(mActivity, R.color.theme_white), binding.rootLayout)

        showNativeAdWithId(
            adRequestID = "DUPLICATE_FILES_NATIVE_ID",
            enable = AdsVariables.duplicateFilesNativeEnable,
            remoteStatus = AdsVariables.duplicateFilesNativeRemoteStatus,
            frameLayout = binding.nativeContainer
        )

        // The usage figures are read from BaseUiModel as they stand at this moment; this screen
        // sets these views only here.
        binding.tvSpaceUsed.text = BaseUiModel.spaceUsed
        binding.tvRamUsed.text = BaseUiModel.ramUsed
        binding.tvPercent.text = BaseUiModel.percentUsed
        binding.circularProgressView.setProgress(BaseUiModel.spaceUsedProgress)
        binding.topBar.tvTitle.text = getString(R.string.duplicate_files)
        binding.topBar.ivBackArrow.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Each tile passes its own category string. All four pass the same interstitial id and
        // enable flag, so the ad step is the same whichever tile is tapped.
        binding.lyPhotos.setOnClickListener {

        openDuplicateList("Photos", "DUPLICATE_ITEM_LIST_PAGE_AD_ID", AdsVariables.DuplicateItemListPageAdEnable)

        }

        binding.lyVideos.setOnClickListener {

        openDuplicateList("Videos", "DUPLICATE_ITEM_LIST_PAGE_AD_ID", AdsVariables.DuplicateItemListPageAdEnable)

        }

        binding.lyAudios.setOnClickListener {

        openDuplicateList("Audios", "DUPLICATE_ITEM_LIST_PAGE_AD_ID", AdsVariables.DuplicateItemListPageAdEnable)

        }

        binding.lyDocument.setOnClickListener {

        openDuplicateList("Document", "DUPLICATE_ITEM_LIST_PAGE_AD_ID", AdsVariables.DuplicateItemListPageAdEnable)

        }

    }

    fun openDuplicateList(from: String, fanID: String, fanEnabled: Boolean) {
        // The intent is built before the branch, so both paths launch the same one. Example:
        // tapping lyVideos starts ShowDuplicatesActivity with From = "Videos".
        val intent = Intent(mActivity, ShowDuplicatesActivity::class.java)
        intent.putExtra("From", from)

        // A non-blank id, as every caller here passes, starts the list inside the interstitial
        // callback. A blank or whitespace-only id starts it at once.
        if (fanID.isNotBlank()) {
            interstitialManager.showInterstitialWithId(
                fanID,
                mActivity,
                fanEnabled
            ) {
                startActivity(intent)
            }
        } else {
            startActivity(intent)
        }
    }

    /**
     * Registered in a field initializer, so it exists before the activity is started, which
     * registerForActivityResult requires. The result itself is ignored and only
     * WRITE_EXTERNAL_STORAGE is re-checked. If it was denied, the permission layout stays and the
     * flag stays true.
     */
    val storagePermissionLauncher = registerForActivityResult(d1_2(2)) {
        if (ContextCompat.checkSelfPermission(
                mActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            permissionGranted = false
            showContent()
        }
    }

    /**
     * Access is re-checked directly on return from the settings screen. Only the R-and-above
     * branch launches this, and the version check keeps isExternalStorageManager, which needs API
     * 30, from being called below R.
     */
    val settingsLauncher = registerForActivityResult(d1_2(3))
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                permissionGranted = false
                showContent()
            }
        }
    }
}
