package util

import android.app.Activity
import android.view.View
import app.billing.ActivityUtils

object StatusBarHelper {
    /** Paints the status bar and [statusView] behind it in [color], with light (white) icons. */
    @JvmStatic
    fun applyStatusBarColor(activity: Activity, color: Int, statusView: View?) =
        ActivityUtils.setStatusBarDark(activity, color, statusView)
}
