package bitmap

import android.graphics.drawable.AnimatedImageDrawable

/** A decoded animated image; [kind] tells which decoder made it. */
class AnimatedImageResource(@JvmField val drawable: AnimatedImageDrawable, @JvmField val kind: Int) {
    fun get(): AnimatedImageDrawable = drawable

    fun recycle() {
        drawable.stop()
        drawable.clearAnimationCallbacks()
    }
}
