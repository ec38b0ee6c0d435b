/*
 * Routes results back into the app manager screen. The uninstall-result branch works through a
 * queue of selected packages, updating adapter rows, counters and the occupied-size label, while
 * the other branches clear the selection or reload the app list. It shares state with the activity
 * through uninstallIndex, occupiedSize, the adapter's apps list and the
 * AnalyticsHolder.getSelected() list, which serves as the queue of packages still to uninstall.
 * After each removal it calls AppManagerActivity.uninstallNext until that queue is empty, then
 * resets the index and refreshes the list.
 */
package app.listener

import android.view.MenuItem
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.AnalyticsHolder
import app.billing.TimeFormatter
import app.cleaner.model.AppModel
import app.savedstate.ActionEvent
import app.savedstate.Restorer
import app.ui.adapter.AppListAdapter
import com.bumptech.glide.c_2
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_manager.AppManagerActivity

/**
 * Restorer whose onResult branch depends on type. 0 handles ActionEvents by kind. 1 and any other
 * value only check the payload's type and reload the apps. Type 3 is the filter menu's listener.
 */
class AppManagerCallback(
    val activity: AppManagerActivity,
    // Selects which callback this instance handles
    val type: Int
) : Restorer, PopupMenu.OnMenuItemClickListener {

    /** Filter menu, "last use": the installed apps, most recently used first. */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Any item other than lastUse returns false, leaving it unhandled here. This method does
        // not check type, so every instance sorts the same way. sortedByDescending builds a new
        // list, so installedApps keeps its own order.
        if (item.itemId != R.id.lastUse) return false
        activity.installedAppsAdapter.updateAppsList(activity.installedApps.sortedByDescending { it.lastUsedTime })
        return true
    }

    override fun onResult(it: Any?) {
        when (type) {
            0 -> {
                // The unchecked cast throws ClassCastException if a type-0 instance receives
                // anything other than an ActionEvent.
                val result = it as ActionEvent
                val screen = activity
                // Code -1 removes the uninstalled app and advances the queue, 0 clears the
                // selection and resets the select-all state, 1 only clears the selection, and any
                // other code does nothing.
                when (result.resultCode) {
                    -1 -> {
                        // If the index is past the end of the queue, the whole result is ignored
                        // and nothing on screen changes.
                        if (AnalyticsHolder.getSelected().size > screen.uninstallIndex) {
                            val selectedPackage =
                                AnalyticsHolder.getSelected().get(screen.uninstallIndex) as String
                            val mutableList = screen.appsAdapter().apps
                            val iterator = mutableList.iterator()
                            // Linear search for the adapter position whose pkgName matches. i
                            // holds that position on a match and becomes -1 once the iterator runs
                            // out. Example: apps [a, b, c] with b selected gives i = 1.
                            var i = 0
                            while (true) {
                                if (!iterator.hasNext()) {
                                    i = -1
                                    break
                                }
                                if ((iterator.next() as AppModel).pkgName == selectedPackage) {
                                    break
                                }
                                i++
                            }
                            // When the package is no longer listed (i = -1), the size and rows are
                            // left alone, but the queue entry is still removed below.
                            if (i >= 0) {
                            // The size is subtracted before removeAt, because appSize is read from
                            // position i.
                            screen.occupiedSize -= screen.appsAdapter().apps.get(i).appSize
                            screen.binding().tvSpaceOccupied.setText(
                                "${screen.getString(R.string.space_occupied)} (${
                                    TimeFormatter.formatBytes(
                                        2,
                                        screen.occupiedSize
                                    )
                                })"
                            )
                            // removeAt followed by notifyItemRemoved with the same index keeps the
                            // RecyclerView in step with the list.
                            screen.appsAdapter().apps.removeAt(i)
                            screen.appsAdapter().notifyItemRemoved(i)
                            }
                            // Reassigns the adapter's own list, marks it updated and sets the
                            // screen as its listener before the three count labels are refreshed
                            // from the new size.
                            val adapter: AppListAdapter = screen.appsAdapter()
                            val apps = screen.appsAdapter().apps
                            adapter.apps = apps
                            adapter.isUpdated = true
                            adapter.listener = screen
                            screen.binding().tvAppCount.setText(
                                screen.appsAdapter().apps.size.toString())
                            screen.binding().tvAppsFound.setText("${screen.appsAdapter().apps.size} ${screen.getString(R.string.apps_found)}")
                            screen.binding().tvInstalledApps.setText("${screen.getString(R.string.installed_apps)}(${screen.appsAdapter().apps.size})")
                            // Drops the processed package and then points uninstallIndex at the
                            // last remaining entry. Example: with 3 selected and index 2, the
                            // removal leaves size 2, and the index becomes 2, then 1. The queue is
                            // therefore worked from the end toward the front.
                            AnalyticsHolder.getSelected().removeAt(screen.uninstallIndex)
                            screen.uninstallIndex = AnalyticsHolder.getSelected().size
                            // While packages remain, the next uninstall starts and the method
                            // returns early, so the reset and list refresh below run only once,
                            // after the queue empties.
                            if (!AnalyticsHolder.getSelected().isEmpty()) {
                                screen.uninstallIndex--
                                AppManagerActivity.uninstallNext(screen)
                                return
                            }
                            // The queue is empty, so the index is reset. If no apps remain, the
                            // label shows 0 KB and the content and empty layouts are switched.
                            screen.uninstallIndex = 0
                            if (screen.appsAdapter().apps.isEmpty()) {
                                screen.binding().tvSpaceOccupied.setText(
                                    "${screen.getString(R.string.space_occupied)}(0 KB)"
                                )
                                c_2.O(screen.binding().layoutContent as ConstraintLayout)
                                c_2.Q(screen.binding().layoutEmpty)
                            }
                            screen.updateList(true)
                            return
                        }
                        return
                    }

                    0 -> {
                        // Resets the select-all flag and icon and replaces both static selection
                        // lists with new empty ones. Every row is then rebound so that stale
                        // selection marks clear.
                        c_2.O(screen.binding().btnUninstall as AppCompatButton)
                        screen.isAllSelected = false
                        (screen.binding().ivSelectAll as ImageView).setImageResource(R.drawable.ic_unselect_round)
                        AppManagerActivity.selectedApps = ArrayList()
                        AppManagerActivity.selectedPackages = ArrayList()
                        screen.appsAdapter().notifyItemRangeChanged(0, screen.appsAdapter().apps.size)
                    }

                    // Clears the selection the same way as code 0, but leaves the uninstall button
                    // and the select-all state untouched.
                    1 -> {
                        AppManagerActivity.selectedApps = ArrayList()
                        AppManagerActivity.selectedPackages = ArrayList()
                        screen.appsAdapter().notifyItemRangeChanged(0, screen.appsAdapter().apps.size)
                    }
                }
            }
            // The cast only checks the payload type; a non-ActionEvent throws before reloadApps
            // runs.
            1 -> {
                it as ActionEvent

                activity.reloadApps()
            }
            else -> {

                // Any type other than 0 or 1 expects a Boolean payload. Its value is ignored and
                // the apps are reloaded.
                it as Boolean
                val screen = activity
                screen.reloadApps()
            }
        }
    }
}
