package app.files

import app.cleaner.model.AppUsage
import app.cleaner.model.WeeklyData

/**
 * Hears the usage readers: the day's apps with the day's total time, or the weekly summaries
 * (newest week first). Both arrive on the reader's thread. The weekly summaries also reach
 * [onDataLoaded], which is where listeners that only chart weeks take them.
 */
interface UsageCallback {
    fun onDataLoaded(weeklyUsages: ArrayList<*>) {}

    fun onDailyData(apps: List<AppUsage>, totalTime: Long) {}

    fun onWeeklyData(weeks: List<WeeklyData>) = onDataLoaded(ArrayList(weeks))
}

/** The weekly reader's name for [UsageCallback]. */
typealias WeeklyUsageCallback = UsageCallback
