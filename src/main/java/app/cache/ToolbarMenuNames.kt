package app.cache

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import menu.MenuBuilderCallback
import java.util.concurrent.CopyOnWriteArrayList

// The appcompat/core members CacheDelegate's toolbar-menu callbacks name by their shrunk names,
// mapped to the libraries' own (private there, so read by reflection).

private fun <T> Any.libraryField(owner: Class<*>, name: String): T {
    val field = owner.getDeclaredField(name)
    field.isAccessible = true
    @Suppress("UNCHECKED_CAST")
    return field.get(this) as T
}

/** The toolbar's menu host, which holds the menu providers added to it. */
val Toolbar.G: MenuHostHelper
    get() = libraryField(Toolbar::class.java, "mMenuHostHelper")

/** The menu providers of a menu host. */
val MenuHostHelper.c: CopyOnWriteArrayList<MenuProvider>
    get() = libraryField(MenuHostHelper::class.java, "mMenuProviders")

/** The toolbar's action menu view. */
val Toolbar.a: ActionMenuView
    get() = libraryField(Toolbar::class.java, "mMenuView")

/**
 * The action menu view's presenter (null before the menu is built). The presenter class is
 * package-private in appcompat, so the view stands for it: it forwards isOverflowMenuShowPending.
 */
val ActionMenuView.t: ActionMenuView?
    get() = if (libraryField<Any?>(ActionMenuView::class.java, "mPresenter") != null) this else null

/** The action menu view's menu callback, when it is one of the project's menu callbacks. */
val ActionMenuView.u: MenuBuilderCallback?
    get() = libraryField<Any?>(ActionMenuView::class.java, "mMenuBuilderCallback") as? MenuBuilderCallback

/** A menu provider itself, under the name the callbacks read it by. */
val MenuProvider.a: MenuProvider
    get() = this

/** Lets the provider handle [item]; true when it consumed it. */
fun MenuProvider.p(item: MenuItem): Boolean = onMenuItemSelected(item)

/** Lets the provider update [menu] before it shows. */
fun MenuProvider.t(menu: Menu) = onPrepareMenu(menu)
