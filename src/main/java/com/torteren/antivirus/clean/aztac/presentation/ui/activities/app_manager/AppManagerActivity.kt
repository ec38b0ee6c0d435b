/*
 * Runs a two-tab screen for installed apps and APK files, inside the launcher's lifecycle and ad
 * framework. onCreate finds every required child view, builds one ChartLayoutBinding from them,
 * and throws with the first missing view's resource name if any is absent. checkPermissions and
 * onResume decide between a no-permission card and the list. showAppList starts AppScanner on the
 * IO dispatcher. The visibility of binding.divider marks the installed tab, and most methods
 * branch on it. Selection lives in two places at once: the package set from
 * AnalyticsHolder.getSelectedPackages() and the companion's static selectedModels and totalSize.
 * The badge button either starts uninstalls through hide or asks before deleting APK files.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_manager

import app.ui.adapter.AppListAdapter
import ads.AdConfig
import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Process
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.d1_2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.AppManagerCallback
import app.listener.AppManagerClickListener
import appmanager.AppManagerRunnable
import app.listener.AppScanner
import app.listener.DeleteDialogListener
import appmanager.DeletingTask
import base.BaseActivity
import app.tasks.ClickHandler
import base.ContextListener
import callbacks.OnBackAd
import com.bumptech.glide.c_2
import com.torteren.antivirus.clean.aztac.R
import app.scan.ui.ChartLayoutBinding
import databinding.DeletingLayoutBinding
import app.scan.ui.LoadingLayoutBinding
import app.premium.MultiTypeHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import listeners.AppManagerListener
import app.cleaner.model.AppModel
import nopermission.NoPermissionBinding
import selection.AnalyticsHolder
import storage.hasFileAccess
import app.work.TopBarBinding
import utils.ResumeState
import app.billing.TimeFormatter

/**
 * Implements View.OnClickListener, so one onClick handles every tab row, icon and button.
 * Implements AppManagerListener through the refreshSelection override.
 */
class AppManagerActivity : BaseActivity(2), View.OnClickListener, AppManagerListener {

    /**
     * Runs at construction, so the ContextListener is registered before onCreate is reached.
     */
    init {
        injected = false
        addOnContextAvailableListener(ContextListener(this, 14))
    }

    /**
     * Assigned only in onCreate, and only once every required view was found. Any use before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ChartLayoutBinding

    /**
     * While false, taps on either tab row or on the filter button return early in onClick.
     */
    var isReady = false

    /**
     * Backs the APK tab. The footerRow branch of onClick puts it on the RecyclerView.
     */
    lateinit var appsAdapter: AppListAdapter

    /**
     * Backs the installed-apps tab. It is read whenever divider is visible.
     */
    lateinit var installedAppsAdapter: AppListAdapter
    /**
     * Queried with OPSTR_GET_USAGE_STATS in checkPermissions and onResume. It must be assigned
     * before either runs.
     */
    lateinit var opsManager: AppOpsManager

    /**
     * The installed tab shows chartContainer first when this is above zero, and summaryLayout
     * otherwise.
     */
    var installedAppsSize: Long = 0
    /**
     * Formatted into the "space occupied" text, for the installed tab and the APK tab
     * respectively.
     */
    var installedTotalSize: Long = 0
    var apkTotalSize: Long = 0
    /**
     * Position in the shared selected-package list of the package hide uninstalls next. The
     * failure path of hide resets it to 0.
     */
    var selectedIndex: Int = 0

    /**
     * Holds the Job of the AppScanner coroutine from showAppList. handleBack cancels it before
     * leaving.
     */
    var adJob: Job? = null

    /**
     * Flipped by taps on selectView. refreshSelection recomputes it by comparing the selected
     * count with the current tab's size.
     */
    var allSelected = false
    /**
     * Set by checkPermissions when file access is missing. Cleared in onResume once access is
     * granted.
     */
    var needsFileAccess = false
    /**
     * Set when usage access is missing. Picks the usage-access text and animation, and is cleared
     * in onResume once the app-op reports MODE_ALLOWED.
     */
    var needsUsageAccess = false
    /** Read by the no-permission card's button: usage access is not what is missing. */
    val hasUsageAccess: Boolean get() = !needsUsageAccess
    var isAllSelectedFlag = false
    /**
     * Reset to an empty list each time showAppList runs.
     */
    var scanned: List<AppModel> = mutableListOf()
    /**
     * Rows of the installed tab. Its size is what refreshSelection compares against the selected
     * count.
     */
    var installedApps: ArrayList<AppModel> = ArrayList()
    /**
     * Rows of the APK tab. A copy is handed to appsAdapter each time that tab is opened.
     */
    var apkFiles: List<AppModel> = mutableListOf()

    /**
     * All three launchers are created as fields. The Activity Result API requires registration
     * before the activity reaches STARTED, so they cannot be set up later on demand. hide launches
     * this one with a DELETE intent.
     */
    val uninstallLauncher = registerForActivityResult(
        d1_2(3),
        AppManagerCallback(this, 0),
    )

    /**
     * Each launcher gets its own AppManagerCallback, told apart by the second argument.
     */
    val filesAccessLauncher = registerForActivityResult(
        d1_2(3),
        AppManagerCallback(this, 1),
    )

    val usageAccessLauncher = registerForActivityResult(
        d1_2(2),
        AppManagerCallback(this, 2),
    )

    /**
     * Builds the view tree by hand instead of through a generated inflate helper. Each lookup is
     * checked, so one missing id yields a readable NullPointerException rather than a failure
     * later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        screenName = "AppManagerActivity"
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Inflated without a parent. The tree is attached only through setContentView once every
        // lookup has succeeded.
        val view = layoutInflater.inflate(R.layout.activity_app_manager, null, false)
        // Each required child view is looked up in turn; the first missing id is reported below
        var missingId = R.id.btn_delete
        // Any null lookup returns to this label and skips the rest. The success path ends with its
        // own return, so the throw below is reached only when a view is missing. For example, if
        // line2 is absent, missingId still holds R.id.line2 when the block exits.
        run bindViews@{
            val badge = com.bumptech.glide.f_2.i(R.id.btn_delete, view) as AppCompatButton?
                ?: return@bindViews
            missingId = R.id.cardView
            // These results are discarded. The views are only required to exist.
            com.bumptech.glide.f_2.i(R.id.cardView, view) as CardView? ?: return@bindViews
            missingId = R.id.dataLayout
            com.bumptech.glide.f_2.i(R.id.dataLayout, view) as ConstraintLayout? ?: return@bindViews
            missingId = R.id.imageView6
            com.bumptech.glide.f_2.i(R.id.imageView6, view) as ImageView? ?: return@bindViews
            missingId = R.id.installedApkRadio
            val legendRow = com.bumptech.glide.f_2.i(R.id.installedApkRadio, view) as LinearLayout?
                ?: return@bindViews
            missingId = R.id.installedApktXT
            val subtitleText = com.bumptech.glide.f_2.i(R.id.installedApktXT, view) as TextView?
                ?: return@bindViews
            missingId = R.id.line1
            val divider = com.bumptech.glide.f_2.i<View>(R.id.line1, view) ?: return@bindViews
            missingId = R.id.line2
            val overlay = com.bumptech.glide.f_2.i<View>(R.id.line2, view) ?: return@bindViews
            missingId = R.id.listTitle
            val listTitle = com.bumptech.glide.f_2.i(R.id.listTitle, view) as TextView?
                ?: return@bindViews
            missingId = R.id.loadingLayout
            val loadingView = com.bumptech.glide.f_2.i<View>(R.id.loadingLayout, view) ?: return@bindViews
            // Wraps the included loading layout in its own binding object, reached later as
            // binding.loadingLayout.
            val headerLayout = LoadingLayoutBinding.bind(loadingView)
            missingId = R.id.ly_app_manager
            val contentLayout = com.bumptech.glide.f_2.i(R.id.ly_app_manager, view) as ConstraintLayout?
                ?: return@bindViews
            missingId = R.id.ly_deleting
            val deletingView = com.bumptech.glide.f_2.i<View>(R.id.ly_deleting, view) ?: return@bindViews
            val deletingLayout = DeletingLayoutBinding.bind(deletingView)
            // An unchecked cast: a root that is not a ConstraintLayout throws ClassCastException
            // here.
            val rootLayout = view as ConstraintLayout
            missingId = R.id.native_container
            val actionRow = com.bumptech.glide.f_2.i(R.id.native_container, view) as LinearLayout?
                ?: return@bindViews
            missingId = R.id.noApksLayout
            val summaryLayout = com.bumptech.glide.f_2.i(R.id.noApksLayout, view) as ConstraintLayout?
                ?: return@bindViews
            missingId = R.id.no_permission_layout
            val noPermissionView = com.bumptech.glide.f_2.i<View>(R.id.no_permission_layout, view)
                ?: return@bindViews
            // Binding for the no-permission card. loadNoPermission, checkPermissions and onResume
            // reach it as binding.adapterHolder.
            val adapterHolder = NoPermissionBinding.bind(noPermissionView)
            missingId = R.id.pgApps
            val pgApps = com.bumptech.glide.f_2.i(R.id.pgApps, view) as ProgressBar?
                ?: return@bindViews
            missingId = R.id.recycler
            val primaryList = com.bumptech.glide.f_2.i(R.id.recycler, view) as RecyclerView?
                ?: return@bindViews
            missingId = R.id.selectLayout
            val chartContainer = com.bumptech.glide.f_2.i(R.id.selectLayout, view) as ConstraintLayout?
                ?: return@bindViews
            missingId = R.id.selectView
            val selectView = com.bumptech.glide.f_2.i(R.id.selectView, view) as ImageView?
                ?: return@bindViews
            missingId = R.id.tabLayout
            com.bumptech.glide.f_2.i(R.id.tabLayout, view) as LinearLayout? ?: return@bindViews
            missingId = R.id.textView2
            com.bumptech.glide.f_2.i(R.id.textView2, view) as TextView? ?: return@bindViews
            missingId = R.id.top_bar
            val topBarView = com.bumptech.glide.f_2.i<View>(R.id.top_bar, view) ?: return@bindViews
            val statsView = TopBarBinding.bind(topBarView)
            missingId = R.id.tv_apps_count
            val countText = com.bumptech.glide.f_2.i(R.id.tv_apps_count, view) as TextView?
                ?: return@bindViews
            missingId = R.id.tv_apps_found
            val amountText = com.bumptech.glide.f_2.i(R.id.tv_apps_found, view) as TextView?
                ?: return@bindViews
            missingId = R.id.tv_no_files
            val minText = com.bumptech.glide.f_2.i(R.id.tv_no_files, view) as TextView?
                ?: return@bindViews
            missingId = R.id.tv_space_occupied
            val maxText = com.bumptech.glide.f_2.i(R.id.tv_space_occupied, view) as TextView?
                ?: return@bindViews
            missingId = R.id.txt_total
            val avgText = com.bumptech.glide.f_2.i(R.id.txt_total, view) as TextView?
                ?: return@bindViews
            missingId = R.id.uninstalledApkRadio
            val footerRow = com.bumptech.glide.f_2.i(R.id.uninstalledApkRadio, view) as LinearLayout?
                ?: return@bindViews
            missingId = R.id.uninstalledAptXT
            val totalText = com.bumptech.glide.f_2.i(R.id.uninstalledAptXT, view) as TextView?
                ?: return@bindViews

            // Arguments are positional, so their order must match the ChartLayoutBinding
            // constructor.
            binding = ChartLayoutBinding(
                rootLayout, badge, legendRow, subtitleText,
                divider, overlay, listTitle, headerLayout, contentLayout, deletingLayout,
                actionRow, summaryLayout, adapterHolder, pgApps, primaryList,
                chartContainer, selectView, statsView, countText, amountText,
                minText, maxText, avgText, footerRow, totalText,
            )
            setContentView(binding.rootLayout)

            ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, MultiTypeHandler(23))

            // The next step runs in AppManagerRunnable 30 ms after layout. postDelayed runs it on
            // the main thread.
            binding.rootLayout.postDelayed(AppManagerRunnable(this, 0), 30L)
            return
        }
        // Converts the numeric id into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Checks in a fixed order: file access first, then usage access. Usage access is examined only
     * when file access is present, so at most one of the two flags is set per call. File access
     * means isExternalStorageManager on API 30 and up, and WRITE_EXTERNAL_STORAGE below that.
     * Example: API 29, write granted, usage mode not allowed → needsUsageAccess becomes true and
     * the no-permission card appears with the data-usage animation.
     */
    fun checkPermissions() {
        val activity = currentActivity()
        val sdkVersion = Build.VERSION.SDK_INT
        val hasFileAccess = if (sdkVersion >= 30) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ) == PackageManager.PERMISSION_GRANTED
        }

        when {
            !hasFileAccess -> {
                needsFileAccess = true
                loadNoPermission()
            }

            opsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(),
                currentActivity().packageName,
            ) != AppOpsManager.MODE_ALLOWED -> {
                needsUsageAccess = true
                binding.adapterHolder.animationView.apply {
                    setAnimation(R.raw.data_usage_permission_anim)
                }
                loadNoPermission()
            }

            else -> showAppList()
        }
    }

    /**
     * Sets the message for uninstall or delete, then runs DeletingTask in lifecycleScope. That
     * coroutine is cancelled when the activity is destroyed.
     */
    fun showDeleting(uninstalling: Boolean) {
        if (uninstalling) {
            binding.deletingLayout.messageText.text = getString(R.string.uninstalling_apps)
        } else {
            binding.deletingLayout.messageText.text = getString(R.string.deleting_apk_files)
        }
        c_2.Q(binding.deletingLayout.rootLayout)
        c_2.O(binding.mainContent)
        lifecycleScope.launch(block = DeletingTask(this, null, 0))
    }

    /**
     * Called through AppManagerListener when a row's selection changes. The all-selected icon
     * compares the shared selected count with the size of the list for the active tab. Example:
     * installed tab, 5 apps, 5 selected → blue icon and allSelected true. With an empty list and
     * nothing selected, the counts are both 0 and also match.
     */
    override fun refreshSelection(installedTab: Boolean) {
        val button = binding.badge
        if (AnalyticsHolder.getSelectedPackages().isNotEmpty()) {
            c_2.Q(button)
        } else {
            c_2.O(button)
        }
        if (AnalyticsHolder.getSelectedPackages().size == installedApps.size && installedTab) {
            binding.selectView.setImageResource(R.drawable.ic_select_round_blue)
            allSelected = true
        } else if (AnalyticsHolder.getSelectedPackages().size == apkFiles.size && !installedTab) {
            binding.selectView.setImageResource(R.drawable.ic_select_round_blue)
            allSelected = true
        } else {
            binding.selectView.setImageResource(R.drawable.ic_unselect_round)
            allSelected = false
        }
        // The tab decides the label. updateButtonText then recomputes the size shown beside it.
        if (binding.divider.visibility == View.VISIBLE) {
            updateButtonText(getString(R.string.uninstall))
        } else {
            updateButtonText(getString(R.string.delete))
        }
    }

    /**
     * Resets the screen into its loading state, then starts the scan. Afterwards the installed tab
     * is active, the companion selection lists are empty, and AppScanner runs on Dispatchers.IO.
     * The package set from AnalyticsHolder is not cleared here.
     */
    fun showAppList() {
        c_2.O(binding.adapterHolder.rootLayout)
        c_2.Q(binding.loadingLayout.rootLayout)
        binding.loadingLayout.titleText.text = ContextCompat.getString(currentActivity(), R.string.app_manager)
        binding.loadingLayout.descText.text =
            ContextCompat.getString(currentActivity(), R.string.fetching_apps_n_apks)
        binding.loadingLayout.animationView.setAnimation(R.raw.app_manager_anim)
        binding.loadingLayout.animationView.setSpeed(1.2f)
        binding.statsView.titleText.text = getString(R.string.app_manager)
        // setOnClickListener keeps only the last listener set, so the listener assigned further
        // down replaces this one. Back taps therefore end up in onClick and handleBack.
        binding.statsView.backButton.setOnClickListener(AppManagerClickListener(this, 0))
        bindAd(
            AdConfig.appManagerNativeStyle,
            "APP_MANAGER_NATIVE_ID",
            AdConfig.appManagerNativeEnabled,
            binding.actionRow,
        )
        c_2.Q(binding.statsView.filterButton)
        scanned = mutableListOf()
        selectedItems = ArrayList()
        selectedModels = ArrayList()
        with(binding) {
            legendRow.setOnClickListener(this@AppManagerActivity)
            footerRow.setOnClickListener(this@AppManagerActivity)
            selectView.setOnClickListener(this@AppManagerActivity)
            badge.setOnClickListener(this@AppManagerActivity)
            with(statsView) {
                backButton.setOnClickListener(this@AppManagerActivity)
                filterButton.setOnClickListener(this@AppManagerActivity)
            }
        }
        binding.subtitleText.setTextColor(ContextCompat.getColor(currentActivity(), R.color.main_blue))
        binding.totalText.setTextColor(ContextCompat.getColor(currentActivity(), R.color.dark_gray))
        // Installed tab as the default. The divider/overlay visibility pair is the tab marker read
        // by refreshSelection, setAllSelected and the badge branch.
        binding.divider.visibility = View.VISIBLE
        binding.overlay.visibility = View.INVISIBLE
        isAppTab = true
        // The job is kept in adJob so handleBack can cancel a scan still in progress.
        adJob = lifecycleScope.launch(Dispatchers.IO) { AppScanner(this@AppManagerActivity).run() }
    }

    /**
     * Shows the permission card in place of the loading layout. The description follows
     * needsFileAccess, so file access is explained first when both are missing. The allow button's
     * handling lives in ClickHandler, which receives the card's binding.
     */
    fun loadNoPermission() {
        val popupLayout = binding.adapterHolder
        val noPermissionLayout = popupLayout.rootLayout
        val btnAllowPermission = popupLayout.allowButton
        c_2.Q(noPermissionLayout)
        c_2.O(binding.loadingLayout.rootLayout)
        val popupMenuHelper = popupLayout.topBar
        popupMenuHelper.titleText.text = getString(R.string.app_manager)
        popupMenuHelper.backButton.setOnClickListener(AppManagerClickListener(this, 1))
        popupLayout.descText.text =
            getString(if (needsFileAccess) R.string.desc_files_permission else R.string.desc_usage_access)
        popupLayout.guideText.text = getString(R.string.guide_text)
        btnAllowPermission.text = getString(R.string.allow)
        btnAllowPermission.setOnClickListener(ClickHandler(19, this, popupLayout))
    }

    /**
     * Without the rename, this method would clash on the JVM with the setter generated for the
     * allSelected property, since both would be setAllSelected(boolean).
     */
    @JvmName("applyAllSelected")
    fun setAllSelected(state: Boolean) {
        try {
            selectedItems = ArrayList()
            selectedModels = ArrayList()
            totalSize = 0L
            val lst = if (binding.divider.visibility == View.VISIBLE) {
                installedAppsAdapter.appsList
            } else {
                appsAdapter.items()
            }
            for (item in lst) {
                // Called once per row. An empty list never reaches it, so the badge and icon keep
                // their previous state.
                setSelectAllState(state)
                if (state) {
                    // Every item counts, also one a tap already put in the shared set.
                    if (isAppTab) totalSize += item.appSize
                    selectedModels.add(item)
                    if (!AnalyticsHolder.getSelectedPackages().contains(item.pkgName)) {
                        AnalyticsHolder.getSelectedPackages().add(item.pkgName)
                    }
                } else {
                    if (AnalyticsHolder.getSelectedPackages().contains(item.pkgName)) {
                        selectedModels.remove(item)
                        AnalyticsHolder.getSelectedPackages().remove(item.pkgName)
                    }
                }
            }
            if (binding.divider.visibility == View.VISIBLE) {
                updateButtonText(getString(R.string.uninstall))
                // Rebinds every row so each one shows its new check state.
                installedAppsAdapter.notifyItemRangeChanged(0, installedAppsAdapter.appsList.size)
            } else {
                updateButtonText(getString(R.string.delete))
                appsAdapter.notifyItemRangeChanged(0, appsAdapter.itemCount)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Sums appSize over selectedModels into the shared totalSize and writes "label (size)" on the
     * badge. Example: "Delete" with 2 files of 1 MB each → formatBytes(2, 2 MB) inside the
     * brackets. When the shared package set is empty, the badge goes through c_2.O, the same call
     * refreshSelection makes in that case.
     */
    fun updateButtonText(text: String) {
        totalSize = 0L
        for (model in selectedModels) {
            totalSize += model.appSize
        }
        if (AnalyticsHolder.getSelectedPackages().isEmpty()) {
            c_2.O(binding.badge)
        }
        binding.badge.text = text + " (" + TimeFormatter.formatBytes(2, totalSize) + ")"
    }

    /**
     * Keeps the badge and the select-all icon in step for one selection state.
     */
    fun setSelectAllState(value: Boolean) {
        val button = binding.badge
        if (value) {
            c_2.Q(button)
            binding.selectView.setImageResource(R.drawable.ic_select_round_blue)
        } else {
            c_2.O(button)
            binding.selectView.setImageResource(R.drawable.ic_unselect_round)
        }
    }

    /**
     * Dispatches on the tapped view's id. The two tab rows reset the selection each time with
     * setAllSelected(false), so a selection never carries over between tabs.
     */
    override fun onClick(view: View?) {
        if (view == null) return
        with(binding) {
            when {
                view.id == legendRow.id -> {
                    if (!isReady) return
                    subtitleText.setTextColor(ContextCompat.getColor(currentActivity(), R.color.main_blue))
                    totalText.setTextColor(ContextCompat.getColor(currentActivity(), R.color.dark_gray))
                    divider.visibility = View.VISIBLE
                    overlay.visibility = View.INVISIBLE
                    allSelected = false
                    primaryList.apply {
                        adapter = installedAppsAdapter
                        layoutManager = LinearLayoutManager(this@AppManagerActivity)
                    }
                    isAppTab = true
                    countText.text = installedApps.size.toString()
                    amountText.text = "${installedApps.size} ${getString(R.string.apps_found)}"
                    avgText.text = getString(R.string.totalApps)
                    maxText.text = "${getString(R.string.space_occupied)} (${
                        TimeFormatter.formatBytes(2, installedTotalSize)
                    })"
                    // Later in this branch chartContainer is set again from whether installedApps
                    // is empty. That second call decides its final state, even when
                    // installedAppsSize is 0.
                    if (installedAppsSize > 0) {
                        c_2.Q(chartContainer)
                        c_2.O(summaryLayout)
                        listTitle.text = ContextCompat.getString(
                            this@AppManagerActivity,
                            R.string.all_apps,
                        )
                    } else {
                        c_2.O(chartContainer)
                        c_2.Q(summaryLayout)
                    }

                    setAllSelected(false)
                    installedAppsAdapter.updateAppsList(installedApps)
                    if (installedApps.isNotEmpty()) {
                        c_2.Q(chartContainer)
                    } else {
                        c_2.O(chartContainer)
                    }
                }

                // Mirrors the installed tab for APK files. It also clears totalSize and sets
                // isAppTab false, so setAllSelected does not add sizes while this tab is active.
                view.id == footerRow.id -> {
                    if (!isReady) return
                    subtitleText.setTextColor(ContextCompat.getColor(currentActivity(), R.color.dark_gray))
                    totalText.setTextColor(ContextCompat.getColor(currentActivity(), R.color.main_blue))
                    divider.visibility = View.INVISIBLE
                    overlay.visibility = View.VISIBLE
                    allSelected = false
                    primaryList.apply {
                        adapter = appsAdapter
                        layoutManager = LinearLayoutManager(this@AppManagerActivity)
                    }
                    totalSize = 0L
                    isAppTab = false
                    countText.text = apkFiles.size.toString()
                    amountText.text = "${apkFiles.size} ${getString(R.string.apks_found)}"
                    avgText.text = getString(R.string.totalApks)
                    maxText.text = "${getString(R.string.space_occupied)} (${
                        TimeFormatter.formatBytes(2, apkTotalSize)
                    })"
                    if (apkFiles.isNotEmpty()) {
                        c_2.Q(chartContainer)
                        c_2.O(summaryLayout)
                        listTitle.text = ContextCompat.getString(
                            this@AppManagerActivity,
                            R.string.all_files,
                        )
                    } else {
                        minText.text = getString(R.string.no_apk_files)
                        c_2.O(chartContainer)
                        c_2.Q(summaryLayout)
                    }

                    setAllSelected(false)
                    // Hands the adapter a copy of apkFiles, then redraws all rows.
                    appsAdapter.appsList = apkFiles.toMutableList()
                    appsAdapter.notifyDataSetChanged()
                    if (apkFiles.isNotEmpty()) {
                        c_2.Q(chartContainer)
                    } else {
                        c_2.O(chartContainer)
                    }
                }

                // Not gated by isReady, unlike the tab rows and the filter button.
                view.id == selectView.id -> {
                    allSelected = !allSelected
                    if (allSelected) {
                        binding.selectView.setImageResource(R.drawable.ic_select_round_blue)
                        setAllSelected(true)
                    } else {
                        binding.selectView.setImageResource(R.drawable.ic_unselect_round)
                        setAllSelected(false)
                    }
                }

                // On the installed tab, uninstalling starts straight away through hide. On the APK
                // tab, deletion waits for the confirmation dialog's positive button.
                view.id == badge.id -> {
                    if (divider.visibility == View.VISIBLE) {
                        hide(this@AppManagerActivity)
                    } else {
                        AlertDialog.Builder(this@AppManagerActivity).apply {
                            setTitle(getString(R.string.delete))
                            setMessage(getString(R.string.sure_to_delete))
                            setPositiveButton(
                                getString(R.string.delete),
                                com.vungle.ads.internal.presenter.f_2(this@AppManagerActivity, 2),
                            )
                            setNegativeButton(getString(R.string.cancel), DeleteDialogListener())
                        }.create().show()
                    }
                }

                // Compared with R.id.ic_filter rather than with filterButton.id, so filterButton
                // taps reach this branch only when that button's id is ic_filter. The lastUse
                // entry appears only on the installed tab.
                view.id == R.id.ic_filter -> {
                    if (!isReady) return
                    val themedContext = ContextThemeWrapper(this@AppManagerActivity, R.style.BasePopupMenu)
                    val popupMenu = PopupMenu(themedContext, view)
                    popupMenu.menuInflater.inflate(R.menu.app_manager_filter_menu, popupMenu.menu)
                    popupMenu.menu.findItem(R.id.lastUse).isVisible = isAppTab
                    popupMenu.setOnMenuItemClickListener(AppManagerCallback(this@AppManagerActivity, 3))
                    popupMenu.setForceShowIcon(true)
                    popupMenu.gravity = Gravity.START
                    popupMenu.show()
                }

                view.id == statsView.backButton.id -> {
                    handleBack()
                }
            }
        }
    }

    /**
     * Cancels the scan first, so it cannot keep running behind the interstitial. OnBackAd then
     * receives control from showInterstitial.
     */
    override fun handleBack() {
        adJob?.cancel(null)
        adsManager().showInterstitial(
            "APP_MANAGER_BACK_INTERSTITIAL_KEY",
            currentActivity(),
            AdConfig.appManagerBackInterstitialEnabled,
            OnBackAd(this, 12),
        )
    }

    /**
     * The companion lists are static and outlive this instance, so they are emptied here to keep a
     * later instance from seeing stale rows.
     */
    override fun onDestroy() {
        super.onDestroy()
        selectedItems = ArrayList()
        selectedModels = ArrayList()
    }

    /**
     * Re-checks whatever was missing, since the user may be returning from a settings screen.
     * Three outcomes follow. File access granted with usage allowed → list. File access granted
     * without usage → the card switches to usage text and the usage settings screen opens. Still
     * no file access → nothing changes.
     */
    override fun onResume() {
        super.onResume()
        if (needsFileAccess) {
            if (hasFileAccess(currentActivity())) {
                needsFileAccess = false
                if (opsManager.checkOpNoThrow(
                        AppOpsManager.OPSTR_GET_USAGE_STATS,
                        Process.myUid(),
                        currentActivity().packageName
                    ) == AppOpsManager.MODE_ALLOWED
                ) {
                    showAppList()
                } else {
                    needsUsageAccess = true
                    binding.adapterHolder.descText.text = getString(R.string.desc_usage_access)
                    binding.adapterHolder.animationView.setAnimation(R.raw.data_usage_permission_anim)
                    // Usage access is still missing: open its settings screen
                    val activity = currentActivity()
                    // Set before leaving for settings. ResumeState.enabled is cleared just ahead
                    // of that navigation.
                    ResumeState.enabled = false
                    try {
                        val intent = Intent("android.settings.USAGE_ACCESS_SETTINGS")
                        // Starts the settings screen only if some activity resolves the intent.
                        // The catch retries without that check, and logs a second failure.
                        if (intent.resolveActivity(activity.packageManager) != null) {
                            activity.startActivity(intent)
                        }
                    } catch (_: Exception) {
                        try {
                            activity.startActivity(Intent("android.settings.USAGE_ACCESS_SETTINGS"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } else if (needsUsageAccess) {
            // Only the usage-access case is left here. Once it is allowed, the list is shown.
            if (opsManager.checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(),
                    currentActivity().packageName
                ) == AppOpsManager.MODE_ALLOWED
            ) {
                needsUsageAccess = false
                showAppList()
            }
        }
    }

    /**
     * Static state shared by every instance and kept across activity recreation. That is why
     * onDestroy and showAppList reset it.
     */
    companion object {

        @JvmStatic
        fun hide(activity: AppManagerActivity) {
            c_2.O(activity.binding.badge)
            try {
                activity.uninstallLauncher.launch(
                    Intent("android.intent.action.DELETE").apply {
                        data = Uri.parse("package:" + AnalyticsHolder.getSelectedPackages()[activity.selectedIndex])
                        putExtra("android.intent.extra.RETURN_RESULT", true)
                    },
                )
            } catch (_: Exception) {
                activity.selectedIndex = 0
                selectedItems = ArrayList()
                totalSize = 0L
                selectedModels = ArrayList()
                activity.installedAppsAdapter.notifyItemRangeChanged(
                    0,
                    activity.installedAppsAdapter.appsList.size,
                )
                c_2.O(activity.binding.badge)
                activity.showDeleting(true)
            }
        }

        /**
         * Read by setAllSelected to decide whether sizes are summed, and by the filter menu for
         * the lastUse entry.
         */
        @JvmField
        var isAppTab = true

        /**
         * Byte sum of the selected rows. updateButtonText is what sets the value shown on the
         * badge.
         */
        @JvmField
        var totalSize = 0L

        /**
         * lateinit: nothing may read it before showAppList, setAllSelected, hide or onDestroy has
         * assigned it.
         */
        lateinit var selectedItems: ArrayList<AppModel>

        /**
         * The list updateButtonText sums. Rows are added to it only by setAllSelected.
         */
        @JvmField
        var selectedModels = ArrayList<AppModel>()
    }
}
