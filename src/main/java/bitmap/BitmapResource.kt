package bitmap

import android.graphics.Bitmap
import pool.BitmapPool

/** A decoded bitmap that goes back to its pool when recycled. */
class BitmapResource(private val bitmap: Bitmap, private val pool: BitmapPool) {
    fun get(): Bitmap = bitmap

    fun recycle() {
        pool.put(bitmap)
    }
}
