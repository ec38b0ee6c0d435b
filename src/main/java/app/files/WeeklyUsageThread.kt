/*
 * Steps back from the end of the calendar's current week in one-week windows, up to weekCount of
 * them. In each window it matches resume events with later type-2 events per package to sum usage
 * time and count launches. Each non-empty window becomes a WeeklyData with its apps sorted by
 * usage, their total, and a percent change from the week before. The scan stops at the first empty
 * window, so fewer than weekCount weeks may be reported. All work runs on this thread and ends in
 * one onWeeklyData call, newest week first. The calendar is changed in place.
 */
package app.files

import android.app.Activity
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.cleaner.model.AppUsage
import app.cleaner.model.AppUsageStats
import app.cleaner.model.WeeklyData
import app.media2.getAppLabel
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.core.base.MyApplication
import java.util.Calendar

/**
 * Background thread that computes per-app usage for each of up to [weekCount] past weeks.
 */
class WeeklyUsageThread(
    val activity: Activity,
    val calendar: Calendar,
    val callback: WeeklyUsageCallback
) : Thread() {

    val weekCount = 10

    override fun run() {
        super.run()
        // Milliseconds are not reset, so the end keeps whatever sub-second value the calendar
        // held.
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        // This steps forward one day at a time until the week number changes, then goes back one
        // day. With weeks starting on Sunday and the calendar on a Wednesday, the loop stops on
        // the next Sunday at 23:59:59. The subtraction then lands on this week's Saturday at
        // 23:59:59.
        val currentWeek = calendar[Calendar.WEEK_OF_YEAR]
        do {
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        } while (calendar[Calendar.WEEK_OF_YEAR] == currentWeek)
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        val systemService = activity.getSystemService("usagestats")
        val usageStatsManager =
            systemService as UsageStatsManager
        val weeks: MutableList<WeeklyData> = ArrayList()
        for (i in 0 until weekCount) {
            // weekTime and weekEnd both hold the window's end. The step back then moves the
            // calendar to this window's start, which becomes the next window's end, so windows
            // meet with no gap.
            val weekTime: Long = calendar.timeInMillis
            val weekEnd: Long = calendar.timeInMillis
            calendar.add(Calendar.WEEK_OF_YEAR, -1)
            val events = usageStatsManager.queryEvents(calendar.timeInMillis, weekEnd)
            val event = UsageEvents.Event()
            val usageMap: MutableMap<String, AppUsageStats> = HashMap()
            var lastPackage = "android"
            while (events.hasNextEvent()) {
                events.getNextEvent(event)
                // Events with no package name are skipped before the map lookup.
                val packageName = event.packageName ?: continue
                var appUsageStats = usageMap[packageName]
                // Matched the same way as in a single day: other event types change nothing, and a
                // type-2 event with no earlier resume in this window adds no time.
                if (event.eventType != UsageEvents.Event.ACTIVITY_RESUMED && event.eventType != 2) {
                } else if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED && appUsageStats == null) {
                    appUsageStats = AppUsageStats()
                    appUsageStats.firstTimeStamp = event.timeStamp
                    appUsageStats.lastResumeTime = event.timeStamp
                    appUsageStats.launchCount = 1
                    lastPackage = packageName
                    appUsageStats.totalTime = 0L
                } else if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED && appUsageStats != null) {
                    appUsageStats.lastResumeTime = event.timeStamp
                    // lastPackage starts again for each window, so the package resumed last in one
                    // week does not affect launch counts in the next.
                    if (lastPackage != packageName) {
                        appUsageStats.launchCount++
                        lastPackage = packageName
                    }
                } else if (event.eventType == 2 && appUsageStats != null) {
                    appUsageStats.lastTimeStamp = event.timeStamp
                    appUsageStats.totalTime += event.timeStamp - appUsageStats.lastResumeTime
                }
                appUsageStats?.let { usageMap[packageName] = it }
            }
            // A window in which no package had a resume ends the whole scan, so older weeks are
            // not queried even if they hold data.
            if (usageMap.isEmpty()) break
            var totalTime: Long = 0
            for (stats in usageMap.values) {
                totalTime += stats.totalTime
            }
            val appList: MutableList<AppUsage> = ArrayList()
            for ((packageName, stats) in usageMap) {
                val usageTime = stats.totalTime
                // An empty package name gets the label Unknown without a lookup.
                val appLabel = if (packageName.isNotEmpty())
                    getAppLabel(
                        MyApplication.appContext as Context, packageName
                    )
                else
                    "Unknown"
                val appUsage = AppUsage(appLabel, packageName, usageTime)
                appUsage.launchCount = stats.launchCount
                appUsage.timeStamp = stats.lastTimeStamp
                val context = MyApplication.appContext as Context
                // If the lookup throws, for example because the package is not installed, or runs
                // out of memory, the bundled apk_icon drawable is used instead.
                val appIcon: Drawable? = try {
                    context.packageManager.getApplicationIcon(packageName)
                } catch (e: Exception) {
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.apk_icon
                    )
                } catch (e: OutOfMemoryError) {
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.apk_icon
                    )
                }
                appUsage.iconApp = appIcon
                appList.add(appUsage)
            }
            appList.sortWith(
                compareByDescending<AppUsage> { it.usageTime }
            )
            val weeklyData = WeeklyData()
            // The loop below overwrites this 0 for every week.
            weeklyData.rankUp = 0L
            weeklyData.timeWeek = weekTime
            weeklyData.appUsage = appList
            weeklyData.totalTime = totalTime
            weeks.add(weeklyData)
        }
        // Compare each week with the week before it, oldest first
        weeks.reverse()
        var previousTotal: Long = 0
        for (weeklyData in weeks) {
            // The oldest week, and any week after a zero total, gets 100. Otherwise integer
            // percent change from the previous week is used. Going from 100 to 150 gives 50, and going
            // from 100 to 80 gives -20.
            if (previousTotal == 0L) {
                weeklyData.rankUp = 100L
            } else {
                // Integer division truncates. A previous total of 3 and a current total of 2 give
                // 200 / 3 = 66, so rankUp is -34.
                val percent = weeklyData.totalTime * 100 / previousTotal
                weeklyData.rankUp = percent - 100
            }
            previousTotal = weeklyData.totalTime
        }
        // Puts the list back in newest-first order, so the first element is the week that contains
        // the calendar's starting date.
        weeks.reverse()

        callback.onWeeklyData(weeks)
    }
}
