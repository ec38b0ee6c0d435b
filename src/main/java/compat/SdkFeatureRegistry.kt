package compat

import android.os.Build
import android.view.Window
import androidx.annotation.RequiresApi

/** Whether a window's content fits inside the system bars, on API 30+ (WindowCompat pattern). */
object SdkFeatureRegistry {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.VANILLA_ICE_CREAM)
    fun applyApi35(window: Window, decorFitsSystemWindows: Boolean) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows)
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.R)
    fun applyApi30(window: Window, decorFitsSystemWindows: Boolean) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows)
    }
}
