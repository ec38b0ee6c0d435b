package app.lock.viewmodel

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import app.lock.model.LockedAppModel
import app.packagechecker.PackageChecker
import kotlinx.coroutines.flow.update

/**
 * Filters a list of package names to find which are currently installed on the device.
 * Packages that are no longer installed are removed from the locked apps table.
 *
 * @param viewModel Reference to the ViewModel to update UI state.
 * @param activity Context used to access [android.content.pm.PackageManager].
 */
class FilterInstalledPackagesCoroutine (
    private val viewModel: AppLockViewModel,
    private val activity: Activity
) {

    suspend operator fun invoke(packageNames: List<String>) {
        packageNames.mapNotNull {
            val packageManager = activity.packageManager
            try {
                // API 33 and later take the PackageInfoFlags overload, and older levels take the
                // int flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.getPackageInfo(it, PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES.toLong()))
                } else {
                    packageManager.getPackageInfo(it, PackageManager.GET_ACTIVITIES)
                }
            } catch (e: Exception) {
                viewModel.dao.deleteLockedApp(it)
                return@mapNotNull null
            }

            // The name is looked up once and used for both the display name and the derived field.
            val displayName = PackageChecker.getAppName(activity, it)
            LockedAppModel(
                displayName,
                it,
                PackageChecker.getAppIcon(activity, it),
                true,
                com.bumptech.glide.c_2.I(displayName),
            )
        }.apply {
            // An empty input still sets lockedAppsList to an empty list and clears isLoading.
            viewModel.state.update { prev -> prev.copy(lockedAppsList = sortedWith(compareBy { it.appName }), isLoading = false) }
        }
    }
}
