package app.deviceinfo

import android.app.Activity
import android.app.usage.StorageStatsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.os.storage.StorageManager
import app.billing.TimeFormatter
import app.cleaner.model.AppModel
import java.io.File

/**
 * The installed apps for the app manager: label, icon, install time, size on storage (code, data
 * and cache, from StorageStatsManager; the APK's length where that is refused) and last use from
 * the usage stats of the past year. [packages] limits the result to those names (null: all);
 * kind 1 leaves out system apps and this app itself.
 */
class AppCollector(
    private val activity: Activity,
    private val packages: Collection<String>?,
    private val kind: Int,
) {

    fun collect(): List<AppModel> {
        val pm = activity.packageManager
        val now = System.currentTimeMillis()
        val lastUse = lastUseTimes(now)
        return pm.getInstalledApplications(PackageManager.GET_META_DATA)
            .filter { packages == null || it.packageName in packages }
            .filter {
                kind != 1 || (it.packageName != activity.packageName &&
                    (it.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0)
            }
            .map { info ->
                val size = sizeOf(info)
                val installedTime = try {
                    pm.getPackageInfo(info.packageName, 0).firstInstallTime
                } catch (e: PackageManager.NameNotFoundException) {
                    0L
                }
                val lastUsedTime = lastUse[info.packageName] ?: 0L
                AppModel(
                    appName = pm.getApplicationLabel(info).toString(),
                    pkgName = info.packageName,
                    icon = pm.getApplicationIcon(info),
                    directory = info.sourceDir.orEmpty(),
                    installed = true,
                    installedTime = installedTime,
                    appSize = size,
                    appSizeInMb = TimeFormatter.formatBytes(2, size),
                    lastUsed = if (lastUsedTime > 0L) com.bumptech.glide.c_2.A(now - lastUsedTime) else "",
                    lastUsedTime = lastUsedTime,
                )
            }
    }

    private fun sizeOf(info: ApplicationInfo): Long {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val stats = (activity.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager)
                    .queryStatsForPackage(StorageManager.UUID_DEFAULT, info.packageName, Process.myUserHandle())
                return stats.appBytes + stats.dataBytes + stats.cacheBytes
            } catch (e: Exception) {
                // Refused without usage access, or the package went away: fall back to the APK.
            }
        }
        return info.sourceDir?.let { File(it).length() } ?: 0L
    }

    private fun lastUseTimes(now: Long): Map<String, Long> = try {
        val usm = activity.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        usm.queryAndAggregateUsageStats(now - YEAR_MILLIS, now).mapValues { it.value.lastTimeUsed }
    } catch (e: Exception) {
        emptyMap()
    }

    private companion object {
        const val YEAR_MILLIS = 365L * 24 * 60 * 60 * 1000
    }
}
