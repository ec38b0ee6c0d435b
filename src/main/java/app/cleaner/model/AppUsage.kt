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
)
