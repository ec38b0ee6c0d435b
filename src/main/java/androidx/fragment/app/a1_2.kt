package androidx.fragment.app

/** The name the copied toolbar-menu code gives a menu provider of a Toolbar's menu host. */
typealias a1_2 = androidx.core.view.MenuProvider
