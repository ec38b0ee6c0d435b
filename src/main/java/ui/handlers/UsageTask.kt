package ui.handlers

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_usage.AppUsageActivity

/** Kind 1: the week's screen time is in the usage cache, so the chart is drawn. */
class UsageTask(private val activity: AppUsageActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) activity.setupChart()
    }
}
