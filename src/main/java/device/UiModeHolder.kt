package device

import android.app.UiModeManager

/** The UiModeManager, once a context has set it; tells a TV from other devices. */
object UiModeHolder {
    @JvmField var uiModeManager: UiModeManager? = null
}
