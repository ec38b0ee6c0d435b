package app.dispatch2

import android.view.Window
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.bumptech.glide.e_2

/**
 * The system-bar controller of a window, on androidx.core's WindowInsetsControllerCompat, which
 * picks the API 26/30/35 way itself. [mode] only records which variant the caller asked for.
 */
open class WindowInsetsControllerApi30(
    window: Window,
    @JvmField val keyboardController: SoftwareKeyboardControllerCompat,
    @JvmField val mode: Int,
) : e_2() {

    private val controller = WindowInsetsControllerCompat(window, window.decorView)

    override fun z(light: Boolean) {
        controller.isAppearanceLightStatusBars = light
    }

    override fun y(light: Boolean) {
        controller.isAppearanceLightNavigationBars = light
    }
}
