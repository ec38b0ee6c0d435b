package util

import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowCompat

object StatusBarHelper {
    /** Paints the status bar and [statusView] behind it in [color], with light (white) icons. */
    @JvmStatic
    fun applyStatusBarColor(activity: Activity, color: Int, statusView: View?) {
        try {
            val window = activity.window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            @Suppress("DEPRECATION")
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            @Suppress("DEPRECATION")
            window.statusBarColor = color
            statusView?.setBackgroundColor(color)
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
        } catch (_: Exception) {
        }
    }
}
