package app.common

import android.view.View

/** A list row's binding: just the row's root view (the row's children are looked up by id). */
class Bundle2(@JvmField val root: View)
