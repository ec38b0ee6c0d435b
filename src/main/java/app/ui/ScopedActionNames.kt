package app.ui

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import app.deviceinfo.BatteryInfoUseCase
import app.deviceinfo.DeviceSpecsProvider
import app.lock.viewmodel.FilterInstalledPackagesCoroutine
import app.tasks.BackgroundTask
import app.model.NotificationModel
import app.scanstate.ScanState
import binding.ChooseScanBinding
import binding.OverviewBinding
import com.torteren.antivirus.clean.aztac.data.models.DeviceInfoModel
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.ChooseScanActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files.ShowDuplicatesActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files.components.DuplicateState
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files.render as renderDuplicates
import fragments.NotificationsFragment
import fragments.OverviewFragment
import home.HomeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import viewmodels.AppListViewModel
import viewmodels.AppPickerViewModel
import viewmodels.CleanResultViewModel
import viewmodels.FileResultViewModel
import viewmodels.LockerViewModel
import viewmodels.MediaViewModel
import viewmodels.ScanResultViewModel

// The names ScopedAction's cases give the members of the screens they serve.

// Kind 0: the scan chooser shows the last-scan texts of the home state.
internal val app.lock.viewmodel.HomeViewModel.uiState get() = state

internal fun ChooseScanActivity.renderScanState(binding: ChooseScanBinding, state: HomeState) {
    (binding.rightEdge as TextView).text = state.appsScan
    (binding.bottomEdge as TextView).text = state.filesScan
    (binding.leftEdge as TextView).text = state.deepScan
}

// Kind 4: the hidden notifications, read again on every change of their table.
@Suppress("UNUSED_PARAMETER")
internal fun NotificationsFragment.showNotifications(owner: Any?, notifications: List<NotificationModel>) {
    val binding = binding ?: return
    notificationsAdapter.submitList(notifications)
    (binding.b as View).visibility = if (notifications.isEmpty()) View.GONE else View.VISIBLE
    (binding.c as View).visibility = if (notifications.isEmpty()) View.VISIBLE else View.GONE
}

// Kind 6: each new dashboard state refreshes the home views on the main thread, as the home
// screen's own load does (HomeLaunchCoroutine kind 0).
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal suspend fun OverviewFragment.render(binding: OverviewBinding, state: HomeState) {
    withContext(Dispatchers.Main, BackgroundTask(this, null, 8) as suspend CoroutineScope.() -> Any?)
}

// Kind 11: the battery screen reads the last sticky battery intent into its state.
internal val AppListViewModel.appsRepository get() = batteryInfoUseCase

internal fun BatteryInfoUseCase.loadApps(activity: Activity): Intent? =
    activity.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

internal fun AppListViewModel.onAppsLoaded(activity: Activity, intent: Intent?) {
    if (intent != null) batteryInfoUseCase.updateBatteryState(intent, activity)
}

// Kind 12: the device info screen's spec cards.
internal val AppPickerViewModel.appsRepository get() = deviceInfoUseCase

internal fun DeviceSpecsProvider.loadApps(activity: Activity): List<DeviceInfoModel> = deviceSpecs(activity)

@Suppress("UNUSED_PARAMETER")
internal fun AppPickerViewModel.onAppsLoaded(activity: Activity, specs: List<DeviceInfoModel>) =
    deviceInfoUseCase._stateHolder.update { it.copy(allDataList = specs, status = ScanState.Complete) }

// Kind 13: the app locker's locked list follows the LockedApps table.
internal val LockerViewModel.lockedAppsDao get() = dao

internal suspend fun LockerViewModel.onLockedAppsChanged(activity: Activity, packageNames: List<String>) =
    FilterInstalledPackagesCoroutine(this, activity).invoke(packageNames)

// Kinds 17 to 21: the vault pickers' and lists' view models publish through their LiveData.
internal val ScanResultViewModel.resultSource: LiveData<*> get() = liveData
internal val CleanResultViewModel.resultSource: LiveData<*> get() = liveData
internal val FileResultViewModel.fileSource: LiveData<*> get() = liveData
internal val MediaViewModel.fileSource: LiveData<*> get() = liveData

/** Hands each value to [onChange] for as long as the calling coroutine runs. */
@Suppress("UNCHECKED_CAST")
internal suspend fun LiveData<*>.observe(onChange: (Any?) -> Unit) =
    (this as LiveData<Any?>).asFlow().collect { onChange(it) }

/** The pickers' and the trash's done callbacks run once their view model has published. */
@Suppress("UNUSED_PARAMETER")
internal fun adapters.ScanResultAdapter.update(value: Any?) { invoke() }

@Suppress("UNUSED_PARAMETER")
internal fun adapters.CleanResultAdapter.update(value: Any?) { invoke() }

@Suppress("UNUSED_PARAMETER")
internal fun adapters.FileResultAdapter.update(value: Any?) { invoke() }

internal val MediaViewModel.mediaRepository get() = repoA

internal var MediaViewModel.mediaItems: List<*>?
    get() = items
    set(value) { items = value }

internal val MediaViewModel.mediaFlow get() = state

internal var MediaViewModel.isLoaded: Boolean
    get() = loading
    set(value) { loading = value }

// The other kind: the duplicate results follow the duplicate finder's state.
internal fun ShowDuplicatesActivity.render(binding: binding.ShowDuplicatesBinding, state: DuplicateState) =
    renderDuplicates(binding, state)
