package usagestats

import ads.AdCallback

/**
 * The week of screen time behind the usage chart, filled by [UsageQuery]: [days] holds the six
 * days before today, newest first, each as [label, minutes]; [todayMinutes] is today's figure.
 * [listener] hears (onAdClosed) when a query has filled it.
 */
class UsageCache {
    var listener: AdCallback? = null

    val days = ArrayList<Array<String>>()

    var todayMinutes = 0

    /** Minutes per day in chart order: the oldest day first, today last. */
    fun dailyCounts(): ArrayList<Int?> {
        val counts = ArrayList<Int?>()
        for (day in days.asReversed()) counts.add(day[1].toIntOrNull())
        counts.add(todayMinutes)
        return counts
    }

    companion object {
        @JvmStatic
        var instance = UsageCache()
    }
}
