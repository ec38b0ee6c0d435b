package graphics

/** A drawable that redraws itself on each animation frame. */
typealias InvalidatingDrawable = android.graphics.drawable.Drawable
