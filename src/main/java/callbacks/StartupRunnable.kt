package callbacks

import android.app.AppOpsManager
import android.os.Process
import com.bumptech.glide.c_2
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_usage.AppUsageActivity
import ui.handlers.UsageClickListener

/**
 * Posted once the usage screen's layout is attached (kind 0): with usage access the screen is set
 * up; without it the no-permission card shows, saying it asks for usage access; its button opens
 * the usage-access settings, and onResume finishes the set-up once access is granted.
 */
class StartupRunnable(private val activity: AppUsageActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind != 0) return
        val mode = activity.opsManager.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.packageName
        )
        if (mode == AppOpsManager.MODE_ALLOWED) {
            activity.setupViews()
            return
        }
        activity.waitingForPermission = true
        c_2.O(activity.binding.loadingLayout.root)
        c_2.Q(activity.binding.noPermissionLayout.container)
        activity.binding.noPermissionLayout.descText.text = activity.getString(R.string.desc_app_usage_access)
        activity.binding.noPermissionLayout.btnAllow.setOnClickListener(UsageClickListener(activity, 1))
    }
}
