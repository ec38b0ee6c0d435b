/*
 * Updates the app manager screen, with the path chosen by mode. Mode 0 runs after a deletion pass
 * and only clears the busy state. Any other mode runs after AppScanner has filled appsList,
 * scannedApks, totalAppsSize and appCount. It sums the APK sizes and gives the app and APK lists
 * to their adapters. It then writes the count and size labels, toggles the chart and summary
 * views, and runs a DeferredTask, the first time behind an interstitial ad.
 */
package app.listener

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.c_2
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_manager.AppManagerActivity

import app.work.DeferredTask
import app.premium.MultiActionHandler
import app.billing.TimeFormatter
import app.ads.AdConfig

class AppListLoader(
    val mode: Int,
    val activity: AppManagerActivity
) {
    suspend fun run() {
        when (mode) {
            0 -> {
                try {
                    // If clearing the busy state throws, the activity is closed instead of being
                    // left in that state.
                    activity.setBusy(false)
                } catch (e: Exception) {
                    activity.finish()
                }
            }

            else -> {
                // Reads totalAppsSize, which AppScanner has already summed before calling this
                // mode.
                activity.binding().maxText.text =
                    activity.getString(R.string.space_occupied) + " (" + TimeFormatter.formatBytes(2, activity.totalAppsSize) + ")"
                for (i in activity.scannedApks.map { it.appSize }) {
                    // Sizes are added to the existing total rather than replacing it: APKs of 10
                    // and 20 bytes raise a total of 5 to 35, so a repeat run on the same activity
                    // counts them twice.
                    activity.totalApkSize += i
                }

                activity.apkFiles = activity.scannedApks
                activity.appsAdapter().apps = activity.appsList
                activity.appsAdapter().isCardView = true
                activity.appsAdapter().itemClickCallback = activity
                activity.apkAdapter().isCardView = true
                // The APK adapter gets its own mutable copy, so changes made through the adapter
                // leave apkFiles as it is.
                activity.apkAdapter().apps = activity.apkFiles.toMutableList()
                activity.apkAdapter().itemClickCallback = activity
                // Only the installed-apps adapter is attached to the list here; the APK adapter is
                // configured but not bound.
                activity.binding().primaryList.adapter = activity.appsAdapter()
                activity.binding().primaryList.layoutManager = LinearLayoutManager(activity)
                activity.setLoading(false)
                activity.binding().countText.text = activity.appsList.size.toString()
                activity.binding().amountText.text =
                    activity.appsList.size.toString() + " " + activity.getString(R.string.apps_found)
                activity.binding().titleText.text =
                    activity.getString(R.string.installed_apps) + " (" + activity.appsList.size.toString() + ")"
                activity.binding().totalText.text =
                    activity.getString(R.string.apk_files) + " (" + activity.apkFiles.size.toString() + ")"
                // Q shows a view, O hides it; which layout is visible depends on whether any apps were found
                if (activity.appCount > 0L) {
                    c_2.Q(activity.binding().chartContainer)
                    c_2.O(activity.binding().summaryLayout)
                } else {
                    c_2.O(activity.binding().chartContainer)
                    c_2.Q(activity.binding().summaryLayout)
                }
                activity.isLoaded = true
                c_2.O(activity.binding().extraHolder)
                val task = DeferredTask(activity, 19)
                // The interstitial is shown only once; afterwards the task runs directly
                if (activity.adShown) {
                    task.invoke()
                } else {
                    // The flag is set before the ad call, so it stays true even if the ad never
                    // appears.
                    activity.adShown = true
                    activity.adController().showAd(
                        "APP_MANAGER_SCANNING_INTERSTITIAL_KEY",
                        activity.currentActivity(),
                        AdConfig.S1, MultiActionHandler(task, 10)
                    )
                }

            }
        }

    }

}
