package drawables

import android.graphics.drawable.Drawable

/** A decoded drawable; each get hands out a fresh copy from its constant state when it has one. */
open class DrawableResource(@JvmField val drawable: Drawable) {
    fun get(): Drawable = drawable.constantState?.newDrawable() ?: drawable
}
