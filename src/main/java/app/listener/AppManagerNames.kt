package app.listener

import app.cleaner.model.AppModel
import app.scan.ui.ChartLayoutBinding
import app.ui.adapter.AppListAdapter
import ads.AdCallback
import ads.AdManager
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_manager.AppManagerActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import selection.AnalyticsHolder
import java.util.WeakHashMap

/*
 * The scan and uninstall steps of this package name the app manager's state differently from the
 * screen itself. Each name below points at the screen's own field, so both read and write the
 * same state.
 */

internal fun AppManagerActivity.binding(): ChartLayoutBinding = binding

/** The installed-apps list adapter. */
internal fun AppManagerActivity.appsAdapter(): AppListAdapter = installedAppsAdapter

/** The APK-files list adapter. */
internal fun AppManagerActivity.apkAdapter(): AppListAdapter = appsAdapter

/** The scan's interstitial: showAd is the screen's AdManager.showInterstitial. */
internal class ScanAdController(private val ads: AdManager) {
    fun showAd(key: String, activity: Activity, enabled: Boolean, callback: AdCallback) =
        ads.showInterstitial(key, activity, enabled, callback)
}

internal fun AppManagerActivity.adController() = ScanAdController(adsManager())

/** The installed apps found by the scan. */
internal var AppManagerActivity.appsList: ArrayList<AppModel>
    get() = installedApps
    set(value) {
        installedApps = value
    }

/** The APK files found by the scan. */
internal var AppManagerActivity.scannedApks: List<AppModel>
    get() = apkFiles
    set(value) {
        apkFiles = value
    }

internal var AppManagerActivity.totalAppsSize: Long
    get() = installedTotalSize
    set(value) {
        installedTotalSize = value
    }

internal var AppManagerActivity.occupiedSize: Long
    get() = installedTotalSize
    set(value) {
        installedTotalSize = value
    }

internal var AppManagerActivity.totalApkSize: Long
    get() = apkTotalSize
    set(value) {
        apkTotalSize = value
    }

internal var AppManagerActivity.appCount: Long
    get() = installedAppsSize
    set(value) {
        installedAppsSize = value
    }

/** Tab switches and the filter wait for this. */
internal var AppManagerActivity.isLoaded: Boolean
    get() = isReady
    set(value) {
        isReady = value
    }

internal var AppManagerActivity.uninstallIndex: Int
    get() = selectedIndex
    set(value) {
        selectedIndex = value
    }

internal var AppManagerActivity.isAllSelected: Boolean
    get() = allSelected
    set(value) {
        allSelected = value
    }

private val scanAdShown = WeakHashMap<AppManagerActivity, Boolean>()

/** Whether this screen has already asked for its scanning interstitial. */
internal var AppManagerActivity.adShown: Boolean
    get() = scanAdShown[this] == true
    set(value) {
        scanAdShown[this] = value
    }

internal val AppManagerActivity.mainCoroutineDispatcher: CoroutineDispatcher
    get() = Dispatchers.Main

/** The scan's progress bar. */
internal fun AppManagerActivity.setLoading(loading: Boolean) {
    binding.pgApps.visibility = if (loading) View.VISIBLE else View.GONE
}

/** The deleting card; once it is cleared the lists show again. */
internal fun AppManagerActivity.setBusy(busy: Boolean) {
    binding.deletingLayout.rootLayout.visibility = if (busy) View.VISIBLE else View.GONE
    binding.mainContent.visibility = if (busy) View.GONE else View.VISIBLE
}

/** Access may have changed: check it again and rescan. */
internal fun AppManagerActivity.reloadApps() = checkPermissions()

/** The uninstall batch is done: show the deleting card, then the result screen. */
internal fun AppManagerActivity.updateList(uninstalled: Boolean) = showDeleting(uninstalled)

internal var AppManagerActivity.Companion.selectedApps: ArrayList<AppModel>
    get() = selectedModels
    set(value) {
        selectedModels = value
    }

/** The selected package names, kept in the shared selection holder. */
internal var AppManagerActivity.Companion.selectedPackages: MutableList<String>
    get() = AnalyticsHolder.getSelectedPackages()
    set(value) {
        val held = AnalyticsHolder.getSelectedPackages()
        if (value !== held) {
            held.clear()
            held.addAll(value)
        }
    }

/** The bytes the finished clean freed, for the result screen. */
internal val AppManagerActivity.Companion.cleaned: Long
    get() = totalSize

internal fun AppManagerActivity.Companion.uninstallNext(activity: AppManagerActivity) = hide(activity)

// The views of activity_app_manager under these steps' names.
internal val ChartLayoutBinding.titleText: TextView get() = subtitleText
internal val ChartLayoutBinding.tvInstalledApps: TextView get() = subtitleText
internal val ChartLayoutBinding.tvSpaceOccupied: TextView get() = maxText
internal val ChartLayoutBinding.tvAppCount: TextView get() = countText
internal val ChartLayoutBinding.tvAppsFound: TextView get() = amountText
internal val ChartLayoutBinding.layoutContent: ConstraintLayout get() = chartContainer
internal val ChartLayoutBinding.layoutEmpty: ConstraintLayout get() = summaryLayout
internal val ChartLayoutBinding.btnUninstall: View get() = badge
internal val ChartLayoutBinding.ivSelectAll: View get() = selectView
internal val ChartLayoutBinding.extraHolder: View get() = loadingLayout.rootLayout
