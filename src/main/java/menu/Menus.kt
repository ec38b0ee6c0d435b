package menu

import android.os.Handler
import android.os.Looper
import android.view.MenuItem

// Cascading popup menu parts (appcompat CascadingMenuPopup pattern) under the names the copied
// code uses.

typealias MenuBuilder = androidx.appcompat.view.menu.MenuBuilder

typealias MenuItemImpl = androidx.appcompat.view.menu.MenuItemImpl

/** Told when a menu item is picked and when the menu changes. */
interface MenuBuilderCallback {
    fun onMenuItemSelected(menuBuilder: MenuBuilder, menuItem: MenuItem): Boolean
    fun notifyMenuUpdated(menuBuilder: MenuBuilder)
}

/** Told when a menu closes and when a submenu opens. */
interface MenuPresenterCallback {
    fun onMenuClosed(menuBuilder: MenuBuilder, allMenusAreClosing: Boolean)
    fun onSubMenuOpened(menuBuilder: MenuBuilder): Boolean
}

/** A menu a cascading popup is showing. */
class CascadingMenuInfo(val menu: MenuBuilder)

/** A popup showing nested menus side by side; submenus open after a hover delay. */
class CascadingMenuPopup {
    val handler = Handler(Looper.getMainLooper())
    val showingMenus: MutableList<CascadingMenuInfo> = ArrayList()
}

/**
 * Opens [item]'s submenu after the hover delay, first closing the menu shown after the hovered
 * one ([next]).
 */
class SubMenuHoverRunnable(
    @Suppress("UNUSED_PARAMETER") owner: Any?,
    private val next: CascadingMenuInfo?,
    private val item: MenuItem,
    private val menu: MenuBuilder
) : Runnable {
    override fun run() {
        next?.menu?.close(false)
        if (item.isEnabled && item.hasSubMenu()) {
            // FLAG_PERFORM_NO_CLOSE: the parent menu stays open under the submenu.
            menu.performItemAction(item, 4)
        }
    }
}
