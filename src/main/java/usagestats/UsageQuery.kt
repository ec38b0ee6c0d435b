package usagestats

import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.torteren.antivirus.clean.aztac.core.base.MyApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads a week of screen time into [UsageCache.instance] on a background thread, then tells the
 * cache's listener on the main thread. [g] takes [start of today, now]; the six days before today
 * are the whole days ending at that start. kind 0 is the only kind the screen uses.
 */
class UsageQuery(private val kind: Int) {

    fun g(range: Array<Long>) {
        val start = range[0]
        val end = range[1]
        Thread {
            val manager = MyApplication.applicationContext.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            val cache = UsageCache.instance
            val labels = SimpleDateFormat("EEE", Locale.getDefault())
            val days = ArrayList<Array<String>>()
            for (i in 1..6) {
                val dayStart = start - i * DAY_MILLIS
                val minutes = minutesBetween(manager, dayStart, dayStart + DAY_MILLIS)
                days.add(arrayOf(labels.format(Date(dayStart)), minutes.toString()))
            }
            val today = minutesBetween(manager, start, end)
            Handler(Looper.getMainLooper()).post {
                cache.days.clear()
                cache.days.addAll(days)
                cache.todayMinutes = today
                cache.listener?.onAdClosed()
            }
        }.start()
    }

    private fun minutesBetween(manager: UsageStatsManager, begin: Long, end: Long): Int =
        (manager.queryAndAggregateUsageStats(begin, end).values.sumOf { it.totalTimeInForeground } / 60_000L).toInt()

    private companion object {
        const val DAY_MILLIS = 24L * 60 * 60 * 1000
    }
}
