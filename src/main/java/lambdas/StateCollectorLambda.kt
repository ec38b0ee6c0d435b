package lambdas

import app.scanstate.DeviceInfoState
import com.torteren.antivirus.clean.aztac.data.models.DeviceInfoModel
import android.os.Handler
import android.os.Looper
import app.tasks.BackgroundTask
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.AntivirusActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.AppsScanActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.FilesScanActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.battery_info.BatteryInfoActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.battery_info.components.BatteryInfoState
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.device_info.DeviceInfoActivity
import kotlin.coroutines.Continuation
import malware.scan.AntiVirusScanState
import malware.scan.ResultType
import runnables.ScanStateUpdater
import status.FetchStatus

/**
 * Takes each state a screen's view model publishes into that screen ([target]); [kind] picks the
 * screen. 10, 11, 12: the deep, apps and files scans keep their threat counts and, the first time
 * the scan reaches an end step, leave the scanning state, hand the state to their result step and
 * open the result screen (the deep and apps scans first offer each flagged app for uninstall; the
 * files scan lists its threats instead when it found any, its rows follow later states, and Later
 * goes on to the result).
 * 19: once the battery read is done, the battery scanning animation starts (once). 22: the spec
 * cards' detail rows (processor, screen, camera, RAM, storage, display, battery, Wi-Fi), which a
 * card tap opens.
 */
class StateCollectorLambda(
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (kind) {
            10 -> {
                val activity = target as AntivirusActivity
                val state = value as AntiVirusScanState
                activity.threatsFound = state.appList.size + state.malwareList.size
                activity.filesScanned = state.scannedCount
                if (isFinished(state) && !resultShown) {
                    resultShown = true
                    activity.scanInProgress = false
                    activity.moveToResult(state)
                    // Flagged apps are offered for uninstall one after another; the last one's
                    // return goes on to the result.
                    activity.packageNames.addAll(state.appList.map { it.packageName })
                    if (activity.packageNames.isEmpty()) showResult(ScanStateUpdater(12, activity, state))
                    else activity.uninstallNextPackage()
                }
            }

            11 -> {
                val activity = target as AppsScanActivity
                val state = value as AntiVirusScanState
                activity.totalThreatCount = state.appList.size
                if (isFinished(state) && !resultShown) {
                    resultShown = true
                    activity.scanInProgress = false
                    activity.onScanResult(state)
                    activity.appPackageNames.addAll(state.appList.map { it.packageName })
                    if (activity.appPackageNames.isEmpty()) showResult(ScanStateUpdater(13, activity, state))
                    else activity.uninstallNextApp()
                }
            }

            12 -> {
                val activity = target as FilesScanActivity
                val state = value as AntiVirusScanState
                activity.threatCount = state.appList.size + state.malwareList.size
                // Once listed, the rows follow the state's malware list (Ignore drops an entry).
                activity.adapter?.submitList(state.malwareList)
                if (isFinished(state) && !resultShown) {
                    resultShown = true
                    activity.scanInProgress = false
                    // Threats are listed for the user to resolve, and Later hands the state on; a
                    // clean scan hands it on at once (its ad's close opens the result).
                    if (state.malwareList.isNotEmpty()) activity.showThreats(state)
                    else activity.onScanResult(state)
                }
            }

            19 -> {
                val activity = target as BatteryInfoActivity
                val state = value as BatteryInfoState
                if (state.fetchStatus == FetchStatus.Done && activity.batteryAnimator == null) {
                    BackgroundTask(activity, null, 14).invokeSuspend(Result.success<Any?>(Unit))
                }
            }

            22 -> {
                val activity = target as DeviceInfoActivity
                val state = value as DeviceInfoState
                activity.deviceInfoList = state.allDataList.map { it as DeviceInfoModel? }
            }
        }
    }

    /** The scan screens hand their first finished state on once. */
    private var resultShown = false

    /** Posted as the before-result ad's close posts it (TaggedHolder 22-24). */
    private fun showResult(route: Runnable) = Handler(Looper.getMainLooper()).postDelayed(route, 10L)

    private fun isFinished(state: AntiVirusScanState) =
        state.status == ResultType.ScanCompleted ||
            state.status == ResultType.ThreatsResult ||
            state.status == ResultType.VirusFinished
}
