package callbacks

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_usage.AppUsageActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_usage.UsageStat
import models.ChartPeriod

/** Lists [items] on the usage screen: kind 1 as today's apps, 0 as the week's. */
class UsageItemsRunnable(
    private val activity: AppUsageActivity,
    private val items: List<Any>,
    private val kind: Int,
) : Runnable {
    override fun run() {
        activity.showUsages(items.filterIsInstance<UsageStat>(), if (kind == 1) ChartPeriod.DAILY else ChartPeriod.WEEKLY)
    }
}
