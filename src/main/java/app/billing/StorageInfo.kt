package app.billing

import android.app.Activity
import android.app.ActivityManager
import java.io.File

/** Storage info helper. */
class StorageInfo(
    val activityManager: ActivityManager
) {
    companion object {
        @JvmStatic
        fun getFreeSpacePercent(activity: Activity): Long {
            val internalStorage = File(activity.filesDir.absoluteFile.toString())
            val totalSpace = internalStorage.totalSpace
            val freeSpace = internalStorage.freeSpace
            return if (totalSpace > 0) (freeSpace * 100) / totalSpace else 0L
        }
    }
}
