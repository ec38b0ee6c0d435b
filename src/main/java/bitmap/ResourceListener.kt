package bitmap

import android.graphics.Bitmap
import pool.BitmapPool

/** Hears a bitmap decode: before the bounds are read, and once the bitmap is decoded. */
interface ResourceListener {
    fun onObtainBounds()

    fun onDecodeComplete(bitmap: Bitmap?, pool: BitmapPool)
}
