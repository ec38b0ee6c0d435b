package style

import android.app.Activity
import android.view.View
import app.billing.ActivityUtils

object ThemeUtils {
    /** Paints the status bar and [statusView] behind it in the light [color], with dark icons. */
    @JvmStatic
    fun applyColor(activity: Activity, color: Int, statusView: View?) =
        ActivityUtils.setStatusBarLight(activity, color, statusView)
}
