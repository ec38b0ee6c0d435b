package callbacks

import app.cleaner.model.WeeklyData
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_usage.AppUsageActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_usage.UsageStat
import models.ChartPeriod

/**
 * Lists usage on the usage screen: kind 1 takes [items] as today's apps, kind 0 as the weekly
 * summaries (newest first) and lists the apps of the current week.
 */
class UsageItemsRunnable(
    private val activity: AppUsageActivity,
    private val items: List<Any>,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (kind == 1) {
            activity.showUsages(items.filterIsInstance<UsageStat>(), ChartPeriod.DAILY)
        } else {
            val week = items.firstOrNull() as? WeeklyData
            activity.showUsages(week?.appUsage?.filterIsInstance<UsageStat>() ?: emptyList(), ChartPeriod.WEEKLY)
        }
    }
}
