package app.edge

import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.core.view.WindowCompat

/** Lets a screen draw behind transparent system bars; its insets listener pads the content. */
object EdgeToEdgeHelper {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun enable(activity: ComponentActivity) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }
}
