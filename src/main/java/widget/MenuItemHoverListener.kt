package widget

import android.view.MenuItem
import menu.MenuBuilder
import menu.MenuItemImpl

/** Hover over menu items: a pending submenu open is cancelled or scheduled. */
interface MenuItemHoverListener {
    fun cancelPendingAction(menuBuilder: MenuBuilder, menuItem: MenuItem)
    fun scheduleSubMenuOpen(menuBuilder: MenuBuilder, menuItem: MenuItemImpl)
}
