package style

import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowCompat

object ThemeUtils {
    /** Paints the status bar and [statusView] behind it in the light [color], with dark icons. */
    @JvmStatic
    fun applyColor(activity: Activity, color: Int, statusView: View?) {
        try {
            val window = activity.window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            @Suppress("DEPRECATION")
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            @Suppress("DEPRECATION")
            window.statusBarColor = color
            statusView?.setBackgroundColor(color)
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
        } catch (_: Exception) {
        }
    }
}
