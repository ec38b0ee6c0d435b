/*
 * Loads the installed apps only while the given locked list is empty. It then stores the apps with
 * no locked-apps table entry as allAppsList, sorted by app name, and clears isLoading.
 */
package app.lock.viewmodel

import android.app.Activity
import app.lock.model.LockedAppModel
import app.packagechecker.PackageChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import logging.LoggingUtils

class LoadLockedAppsCoroutine (
    private val lockedApps: List<LockedAppModel>,
    private val activity: Activity?,
    private val viewModel: AppLockViewModel
) {
    suspend operator fun invoke() {
        // A non-empty list returns at once and leaves the state untouched.
        if (lockedApps.isNotEmpty()) return
        val apps = withContext(Dispatchers.IO) {
            PackageChecker.getInstalledApps(activity)
        }
        viewModel.state.update { prev ->
            // Keep only the apps that have no entry in the locked apps table
            val unlockedApps = ArrayList<LockedAppModel>()
            for (model in apps.sortedWith(compareBy { it.appName })) {
                // This DAO lookup runs inside the update lambda, which update reruns if the state
                // changes at the same time.
                if (viewModel.dao.getLockedAppsByPackage(model.pkgName).isEmpty()) {
                    unlockedApps.add(model)
                }
            }
            prev.copy(allAppsList = unlockedApps, isLoading = false)
        }
        LoggingUtils.logE("getAppsList: ${viewModel.uiState.value.allAppsList.size}")
    }
}
