/*
 * Exposes a window, its panel states, and calls to close a panel or report one closed.
 */
package delegate

import android.view.Window
import app.cache.PanelState
import menu.MenuBuilder

/** The window's panel menus (AppCompatDelegate pattern). */
interface WindowDelegate {
    /**
     * The array and its entries are both nullable.
     */
    val panels: Array<PanelState?>?
    val hasActionBar: Boolean
    val window: Window
    val isDestroyed: Boolean

    fun callOnPanelClosed(featureId: Int, panel: PanelState?, menu: MenuBuilder?)

    fun closePanel(panel: PanelState, doCallback: Boolean)
}
