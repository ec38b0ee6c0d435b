package app.cache

import menu.MenuBuilder

/** One window panel: its feature id and the menu it shows. */
class PanelState(val featureId: Int) {
    var menu: MenuBuilder? = null
}
