package app.cleaner.model

import android.graphics.drawable.Drawable
import android.util.ArrayMap

/**
 * chooserCounts and hourlyData default to empty, while totalTime must always be supplied.
 */
data class AppUsage(
    val appName: String?,
    val chooserCounts: ArrayMap<String?, Int?> = ArrayMap(),
    var iconApp: Drawable? = null,
    var launchCount: Int = 0,
    val packageName: String?,
    var timeStamp: Long = 0L,
    val totalTime: Long,
    val hourlyData: List<HourModel> = arrayListOf()
) {
    /** As the usage readers build it: name, package, time in the foreground, the day's hours. */
    constructor(appName: String?, packageName: String?, totalTime: Long, hourlyData: List<HourModel?> = arrayListOf()) :
        this(appName, ArrayMap(), null, 0, packageName, 0L, totalTime, hourlyData.filterNotNull())

    /** The time in the foreground (ms), under the name the usage readers sort by. */
    val usageTime: Long get() = totalTime
}
