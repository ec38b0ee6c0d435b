package callbacks

import app.cleaner.model.AppUsage
import app.files.UsageCallback
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_usage.AppUsageActivity
import app.billing.TimeFormatter

/**
 * Takes today's usage from the reader thread: the apps become the screen's daily list and the
 * day's total its screen time, both shown on the main thread. The chart is not drawn here: the
 * usage query draws its week once it is done (UsageTask). A day without usage shows empty lists.
 */
class DailyUsageListener(private val activity: AppUsageActivity) : UsageCallback {
    override fun onDailyData(apps: List<AppUsage>, totalTime: Long) {
        activity.dailyUsages = apps
        activity.dailyAverageTime = totalTime
        activity.dailyChartItems = ArrayList<Any>(apps)
        activity.runOnUiThread {
            activity.binding.averageScreenTime.text = TimeFormatter.formatDuration(totalTime)
            UsageItemsRunnable(activity, activity.dailyChartItems, 1).run()
        }
    }
}
