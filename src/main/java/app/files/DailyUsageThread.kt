/*
 * Finds per-app usage for the 24 hours that end at 23:59:59 on the calendar's day. run does all
 * the work on this thread in one pass over the usage events. It matches each resume with a later
 * event of type 2 for the same package and adds the gap to that package and to a bucket in
 * hourMap. It then builds AppUsage items sorted by usage time and passes them, with the summed
 * total, to one onDailyData call. The given calendar is changed in place and is left at the
 * window's start.
 */
package app.files

import android.app.Activity
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.graphics.drawable.Drawable
import app.cleaner.model.AppUsage
import app.cleaner.model.AppUsageStats
import app.cleaner.model.HourModel
import app.media2.getAppIcon
import app.media2.getAppLabel
import com.torteren.antivirus.clean.aztac.core.base.MyApplication
import java.util.Calendar

/**
 * Background thread that computes per-app usage for today (by hour bucket).
 */
class DailyUsageThread(
    val calendar: Calendar,
    val activity: Activity,
    val manager: UsageCallback
) : Thread() {

    override fun run() {
        super.run()
        try {
            val calendar = calendar


            // Only hour, minute and second are set, so milliseconds keep their old value. For a
            // calendar at 10:15 on some day, the end is 23:59:59 that day and the start is
            // 23:59:59 the day before.
            calendar[Calendar.HOUR_OF_DAY] = 23
            calendar[Calendar.MINUTE] = 59
            calendar[Calendar.SECOND] = 59
            val endTime = calendar.timeInMillis
            calendar.add(Calendar.DAY_OF_YEAR, -1)
            val systemService =
                activity.getSystemService("usagestats")
            val usageStatsManager = systemService as UsageStatsManager
            val events = usageStatsManager.queryEvents(calendar.timeInMillis, endTime)
            val event = UsageEvents.Event()
            val usageMap: MutableMap<String, AppUsageStats> = HashMap()
            val hourMap = HashMap<Int, Long>()
            // Holds the package of the latest resume event. Its starting value is never compared,
            // because a package's first resume takes the branch that sets it without a check.
            var lastPackage = "android"
            var totalTime = 0L
            while (events.hasNextEvent()) {
                events.getNextEvent(event)
                var appUsageStats = usageMap[event.packageName]
                // Other event types fall into the empty branch and change nothing. A type-2 event
                // for a package with no earlier resume in the window is also dropped, so a session
                // that began before the start adds no time.
                if (event.eventType != UsageEvents.Event.ACTIVITY_RESUMED && event.eventType != 2) {
                } else if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED && appUsageStats == null) {
                    appUsageStats = AppUsageStats()
                    appUsageStats.firstTimeStamp = event.timeStamp
                    appUsageStats.lastResumeTime = event.timeStamp
                    appUsageStats.launchCount = 1
                    lastPackage = event.packageName
                    appUsageStats.totalTime = 0L
                } else if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED && appUsageStats != null) {
                    appUsageStats.lastResumeTime = event.timeStamp
                    // A resume counts as a new launch only when its package differs from
                    // lastPackage. lastPackage is also set on a package's first resume.
                    if (lastPackage != event.packageName) {
                        lastPackage = event.packageName
                        appUsageStats.launchCount++
                    }
                } else if (event.eventType == 2 && appUsageStats != null) {
                    // The whole gap is added to the one bucket computed from this event's
                    // timestamp, even if the session began in an earlier bucket.
                    val duration = event.timeStamp - appUsageStats.lastResumeTime
                    appUsageStats.lastTimeStamp = event.timeStamp
                    val instance = Calendar.getInstance()
                    instance.timeInMillis = event.timeStamp
                    val hour = instance[11]
                    hourMap[hour] = java.lang.Long.valueOf((hourMap[hour] ?: 0L) + duration)
                    appUsageStats.totalTime += duration
                }
                appUsageStats?.let { usageMap[event.packageName] = it }
            }

            val iterator = usageMap.values.iterator()
            while (iterator.hasNext()) {
                totalTime += iterator.next().totalTime
            }
            // Built once from hourMap, which holds the buckets of all packages together, and then
            // handed to every AppUsage below. Its order follows HashMap key iteration.
            val hourList: MutableList<HourModel?> = ArrayList()
            for (hour in hourMap.keys) {
                val hourTime = hourMap[hour] ?: 0L
                hourList.add(HourModel(hour, hourTime))
            }
            val appList: MutableList<AppUsage> = ArrayList()
            for ((packageName, stats) in usageMap) {
                val usageTime = stats.totalTime
                val appLabel: String = getAppLabel(
                    MyApplication.appContext as Context,
                    packageName
                )
                val appUsage = AppUsage(appLabel, packageName, usageTime, hourList)
                appUsage.launchCount = stats.launchCount
                appUsage.timeStamp = stats.lastTimeStamp
                val appIcon: Drawable? = getAppIcon(
                    MyApplication.appContext as Context,
                    packageName
                )
                appUsage.iconApp = appIcon
                appList.add(appUsage)
            }
            appList.sortWith(
                compareByDescending<AppUsage> { it.usageTime }
            )
            // A day with no measured time sends 1, so the total passed is never zero. An empty
            // window gives an empty list and 1.
            manager.onDailyData(
                appList,
                if (totalTime == 0L) 1L else totalTime
            )
        } catch (e: Exception) {
            // Any exception, such as a failed cast of the system service, is only printed, and
            // onDailyData is then not called.
            e.printStackTrace()
        }
    }
}
