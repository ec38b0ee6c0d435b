package ui.handlers

import callbacks.UsageItemsRunnable
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_usage.AppUsageActivity

/** Lists freshly read usage on the screen, as [UsageItemsRunnable] does (kind 0: the weeks). */
class UsageListTask(activity: AppUsageActivity, items: ArrayList<*>, kind: Int) :
    Runnable by UsageItemsRunnable(activity, items.filterNotNull(), kind)
