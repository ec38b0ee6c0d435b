package callbacks

import app.cleaner.model.AppUsage
import app.files.UsageCallback
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_usage.AppUsageActivity
import models.ChartPeriod

/**
 * Takes today's usage from the reader thread: the apps become the screen's daily list and the
 * day's total its screen time, then the daily view is drawn again on the main thread, now from
 * the stored list. A day without usage shows empty lists.
 */
class DailyUsageListener(private val activity: AppUsageActivity) : UsageCallback {
    override fun onDailyData(apps: List<AppUsage>, totalTime: Long) {
        activity.dailyUsages = apps
        activity.dailyAverageTime = totalTime
        activity.dailyChartItems = ArrayList<Any>(apps)
        activity.runOnUiThread {
            if (apps.isEmpty()) UsageItemsRunnable(activity, activity.dailyChartItems, 1).run()
            else activity.showPeriod(ChartPeriod.DAILY)
        }
    }
}
