package com.applovin.impl

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_usage.AppUsageActivity
import models.ChartPeriod

/** Delivers the loaded daily usage to the App usage screen on its UI thread and redraws the daily view. */
class o9_2(
    @JvmField val activity: AppUsageActivity,
    @JvmField val totalUsage: Long,
    @JvmField val items: ArrayList<*>
) : Runnable {
    override fun run() {
        activity.dailyChartItems = ArrayList<Any>(items.filterNotNull())
        activity.dailyAverageTime = totalUsage
        activity.showPeriod(ChartPeriod.DAILY)
    }
}
